package app.booster.core;

import androidx.annotation.NonNull;

/**
 * 箭头形状的边缘处理类，继承自EdgeTreatment
 * 用于在绘制路径时定义箭头形状的边缘
 */
public final class ArrowEdgeShape extends EdgeTreatment {
    // 箭头的大小参数
    private final float size;

    /**
     * 构造方法
     *
     * @param size 箭头的尺寸
     */
    public ArrowEdgeShape(float size) {
        // 略微减小尺寸
        this.size = size - 0.001f;
    }

    /**
     * 绘制箭头边缘的具体实现
     * 从左点开始，经中心点连到右点，构成箭头形状
     *
     * @param length        边缘的长度
     * @param center        箭头的中心点位置
     * @param interpolation 插值参数
     * @param shapePath     形状路径对象，用于添加路径点
     */
    @Override
    public void drawEdge(float length, float center, float interpolation, @NonNull ShapePath shapePath) {
        // 计算箭头两侧的偏移量，基于size参数和数学计算
        float deltaX = (float) (size * Math.sqrt(2.0) / 2);
        // 计算垂直偏移量，使箭头具有合适的高度
        float deltaY = (float) Math.sqrt(Math.pow(size, 2) - Math.pow(deltaX, 2));

        // 依次设置箭头的三个点：左点、中心点、右点
        shapePath.moveTo(center - deltaX, (float) -(size * Math.sqrt(2.0) - size) + deltaY);
        shapePath.lineTo(center, (float) -(size * Math.sqrt(2.0) - size));
        shapePath.lineTo(center + deltaX, (float) -(size * Math.sqrt(2.0) - size) + deltaY);
    }

    /**
     * 判断边缘是否被裁剪
     *
     * @return 始终返回true
     */
    @Override
    public boolean isClipped() {
        return true;
    }
}
