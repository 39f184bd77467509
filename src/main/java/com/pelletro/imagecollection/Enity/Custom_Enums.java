/*
 * Holds the fixed side menu entries as enum constants. SlideMenuItem reads each constant's label
 * and drawable through the two getters.
 */
package com.pelletro.imagecollection.Enity;

import com.pelletro.imagecollection.R;

public class Custom_Enums {
    /**
     * The side menu's entries: label and icon.
     */
    public enum Set_Enity {
        Set_Enity1("意见反馈", R.drawable.menu_feedback),
        Set_Enity2("检查更新", R.drawable.menu_update),
        Set_Enity3("隐私政策", R.drawable.menu_private),
        Set_Enity4("服务协议", R.drawable.menu_server),
        /**
         * No Set_Enity5 constant exists, so this exit entry is the fifth constant, ordinal 4.
         */
        Set_Enity6("退出应用", R.drawable.menu_exit);

        private final String title;
        private final int img;

        Set_Enity(String title, int img) {
            this.title = title;
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public int getImg() {
            return img;
        }
    }
}
