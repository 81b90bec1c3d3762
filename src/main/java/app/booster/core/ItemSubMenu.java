package app.booster.core;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

/**
 * A sub-menu of a {@link SubMenuAwareMenuBuilder} whose item changes also refresh the parent menu.
 */
public class ItemSubMenu extends SubMenuBuilder {

    public ItemSubMenu(Context context, SubMenuAwareMenuBuilder menu, MenuItemImpl item) {
        super(context, menu, item);
    }

    @Override
    public void onItemsChanged(boolean structureChanged) {
        super.onItemsChanged(structureChanged);
        ((MenuBuilder) getParentMenu()).onItemsChanged(structureChanged);
    }
}
