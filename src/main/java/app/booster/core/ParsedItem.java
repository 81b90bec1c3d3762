package app.booster.core;

public class ParsedItem extends AppInfo5 {
    private String title;
    private String subtitle;
    private int count;
    private String detail;

    public ParsedItem(AppInfo5 info, String title, String subtitle, int count, String detail) {
        super(info);
        this.subtitle = subtitle;
        this.count = count;
        this.title = title;
        this.detail = detail;
    }

    public String readAppLabel() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getCount() {
        return count;
    }

    public String getDetail() {
        return detail;
    }
}
