package com.pelletro.imagecollection.Tools.sidemenu.interfaces;

/**
 * The content that the side menu switches.
 */
public interface ScreenShotable {
}
