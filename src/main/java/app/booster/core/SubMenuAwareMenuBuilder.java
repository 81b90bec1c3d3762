package app.booster.core;

import android.content.Context;
import android.view.SubMenu;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * A menu builder whose sub-menus are created as {@link ItemSubMenu}.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class SubMenuAwareMenuBuilder extends MenuBuilder {

  public SubMenuAwareMenuBuilder(Context context) {
    super(context);
  }

  @NonNull
  @Override
  public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
    MenuItemImpl item = (MenuItemImpl) addInternal(group, id, categoryOrder, title);
    ItemSubMenu subMenu = new ItemSubMenu(getContext(), this, item);
    item.setSubMenu(subMenu);
    return subMenu;
  }

}
