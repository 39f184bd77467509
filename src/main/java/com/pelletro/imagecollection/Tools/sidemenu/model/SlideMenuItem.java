/*
 * Adapts one Set_Enity constant to Resourceble for the side menu builder, taking the title and
 * icon straight from the enum.
 */
package com.pelletro.imagecollection.Tools.sidemenu.model;

import com.pelletro.imagecollection.Enity.Custom_Enums;
import com.pelletro.imagecollection.Tools.sidemenu.interfaces.Resourceble;

public class SlideMenuItem implements Resourceble {
    private final Custom_Enums.Set_Enity enity;

    public SlideMenuItem(Custom_Enums.Set_Enity enity) {
        this.enity = enity;
    }

    @Override
    public String getName() {
        // The constant's Java name, for example Set_Enity6, not its label.
        return enity.name();
    }

    @Override
    public String getTitle() {
        return enity.getTitle();
    }

    @Override
    public int getImageRes() {
        return enity.getImg();
    }
}
