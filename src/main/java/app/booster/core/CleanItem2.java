package app.booster.core;

public class CleanItem2 {
    public String name;
    public int count;
    public boolean enabled;
    public float weight;

    public CleanItem2() {  //构造方法一
    }

    public CleanItem2(String name, int count) {  //构造方法二
        this.name = name;
        this.count = count;
        this.enabled = true;
    }

    public CleanItem2(String name, int count, int weight) {//构造方法三
        this.name = name;
        this.count = count;
        this.enabled = true;
        this.weight = weight;
    }
}
