package com.pelletro.imagecollection.Tools.sidemenu.interfaces;

/**
 * A side menu entry: its name, and the label and icon its row shows.
 */
public interface Resourceble {
    String getName();

    String getTitle();

    int getImageRes();
}
