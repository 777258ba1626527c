/*
 * Callbacks that SpriteManager fires on a completed click, one for each widget kind.
 */
package app.ui;

/**
 * 点击精灵监听
 */
public interface ClickListener2 {
    void onClickButton(Button2 button);

    void onClickSpriteBase(Widget sprite);

    void onClickCheck(CheckBox check);
}
