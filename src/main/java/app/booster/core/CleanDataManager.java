/*
 * A single shared holder for the day groups of four categories; the clean screen stores lists with
 * the setters and the detail screens read them through getCategoryList.
 */
package app.booster.core;

import com.shoveller.wxclean.bean.TimeListBean;

import java.util.ArrayList;

/**
 * Holds the day groups of the four WeChat clean categories (trash, emoji, other pictures, moments) between the clean screen and its detail screens.
 */
public class CleanDataManager {
    /**
     * Created when the class loads, so every caller gets the same holder.
     */
    private static final CleanDataManager INSTANCE = new CleanDataManager();

    private ArrayList<TimeListBean> trashList = new ArrayList<>();
    private ArrayList<TimeListBean> emojiList = new ArrayList<>();
    private ArrayList<TimeListBean> otherList = new ArrayList<>();
    private ArrayList<TimeListBean> pyqList = new ArrayList<>();

    private CleanDataManager() {
    }

    public static CleanDataManager getInstance() {
        return INSTANCE;
    }

    public ArrayList<TimeListBean> getTrashList() {
        return trashList;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through the getter.
     */
    public void setTrashList(ArrayList<TimeListBean> trashList) {
        this.trashList = trashList;
    }

    public ArrayList<TimeListBean> getEmojiList() {
        return emojiList;
    }

    public void setEmojiList(ArrayList<TimeListBean> emojiList) {
        this.emojiList = emojiList;
    }

    public ArrayList<TimeListBean> getOtherList() {
        return otherList;
    }

    public void setOtherList(ArrayList<TimeListBean> otherList) {
        this.otherList = otherList;
    }

    public ArrayList<TimeListBean> getPyqList() {
        return pyqList;
    }

    public void setPyqList(ArrayList<TimeListBean> pyqList) {
        this.pyqList = pyqList;
    }

    /** The list of a detail screen's category: 0 emoji, 1 other pictures, 2 moments. */
    public ArrayList<TimeListBean> getCategoryList(int category) {
        // Any number other than 0 or 1, including negative ones, gives the moments list; the trash
        // list cannot be reached here.
        switch (category) {
            case 0:
                return emojiList;
            case 1:
                return otherList;
            default:
                return pyqList;
        }
    }

    public void clear() {
        // Puts in new empty lists instead of emptying the old ones, so lists already handed out
        // keep their contents.
        trashList = new ArrayList<>();
        emojiList = new ArrayList<>();
        otherList = new ArrayList<>();
        pyqList = new ArrayList<>();
    }
}
