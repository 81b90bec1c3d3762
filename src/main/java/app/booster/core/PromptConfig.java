package app.booster.core;

/**
 * The ids of a report event (type, subtype, category), its label and level, from which EventRecord is built.
 */
public class PromptConfig {
    private final int typeId;
    private final int subtypeId;
    private final int categoryId;
    private final String label;
    private final int level;

    public PromptConfig(int typeId, int subtypeId, int categoryId, String label, int level) {
        this.typeId = typeId;
        this.subtypeId = subtypeId;
        this.categoryId = categoryId;
        this.label = label;
        this.level = level;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getSubtypeId() {
        return subtypeId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }
}
