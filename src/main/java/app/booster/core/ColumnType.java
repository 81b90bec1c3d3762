package app.booster.core;

/** Column value kinds of the trash database, named by TrashDBAnnotation on model fields. */
public enum ColumnType {
    IntData,
    LongData,
    StringData
}
