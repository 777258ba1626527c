package app.ui;

/**
 * 控件类型
 */
public enum SpriteKind {
    /**
     * SpriteManager matches the layout's SpriteType text against these constant names.
     */
    None,
    Button,
    Check//复选框
}
