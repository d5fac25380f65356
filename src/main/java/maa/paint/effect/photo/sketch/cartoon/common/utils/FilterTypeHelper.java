/*
 * Translates a numeric filter type into the resources that present it: a thumbnail drawable, a
 * name string and a colour. Each method starts from the type-0 resource and overwrites it in a
 * switch, so a type with no case, including -1 and values above 25, falls back to that default.
 * FilterAdapter passes filter types through FilterType2Thumb when it binds its thumbnails.
 */
package maa.paint.effect.photo.sketch.cartoon.common.utils;

import maa.paint.effect.photo.R;

public class FilterTypeHelper
{
    /**
     * Types 0 to 25 each get a distinct drawable, with type n mapping to the one numbered n+1; for
     * example, type 9 maps to a10.
     */
    public static int FilterType2Thumb(int type)
    {
        // This default is returned when no case matches, so an out-of-range type shows the first
        // thumbnail instead of failing.
        int thumb = R.drawable.a1_basic;
        // For example, type 3 hits case 3 and returns a4, while type 30 hits no case and returns
        // a1_basic.
        switch (type)
        {
            case 0:
                thumb = R.drawable.a1_basic;
                break;
            case 1:
                thumb = R.drawable.a2;
                break;
            case 2:
                thumb = R.drawable.a3;
                break;
            case 3:
                thumb = R.drawable.a4;
                break;
            case 4:
                thumb = R.drawable.a5;
                break;
            case 5:
                thumb = R.drawable.a6;
                break;
            case 6:
                thumb = R.drawable.a7;
                break;
            case 7:
                thumb = R.drawable.a8;
                break;
            case 8:
                thumb = R.drawable.a9;
                break;
            case 9:
                thumb = R.drawable.a10;
                break;
            case 10:
                thumb = R.drawable.a11;
                break;
            case 11:
                thumb = R.drawable.a12;
                break;
            case 12:
                thumb = R.drawable.a13;
                break;
            case 13:
                thumb = R.drawable.a14;
                break;
            case 14:
                thumb = R.drawable.a15;
                break;
            case 15:
                thumb = R.drawable.a16;
                break;
            case 16:
                thumb = R.drawable.a17;
                break;
            case 17:
                thumb = R.drawable.a18;
                break;
            case 18:
                thumb = R.drawable.a19;
                break;
            case 19:
                thumb = R.drawable.a20;
                break;
            case 20:
                thumb = R.drawable.a21;
                break;
            case 21:
                thumb = R.drawable.a22;
                break;
            case 22:
                thumb = R.drawable.a23;
                break;
            case 23:
                thumb = R.drawable.a24;
                break;
            case 24:
                thumb = R.drawable.a25;
                break;
            case 25:
                thumb = R.drawable.a26;
                break;
        }
        return thumb;
    }

    /**
     * Types 1 to 5 map to the OLD strings out of order (1 to OLD3, 2 to OLD1, 3 to OLD4, 4 to
     * OLD2, 5 to OLD5), so the label cannot be derived from the number.
     */
    public static int FilterType2Name(int type)
    {
        int name = R.string.filter_none;
        switch (type)
        {
            case 0:
                name = R.string.filter_none;
                break;
            case 1:
                name = R.string.OLD3;
                break;
            case 2:
                name = R.string.OLD1;
                break;
            case 3:
                name = R.string.OLD4;
                break;
            case 4:
                name = R.string.OLD2;
                break;
            case 5:
                name = R.string.OLD5;
                break;
            case 6:
                name = R.string.filter_sunset;
                break;
            case 7:
                name = R.string.filter_blackcat;
                break;
            case 8:
                name = R.string.filter_nostalgia;
                break;
            case 9:
                name = R.string.filter_calm;
                break;
            case 10:
                name = R.string.filter_fairytale;
                break;
            case 11:
                name = R.string.filter_skinwhiten;
                break;
            case 12:
                name = R.string.filter_antique;
                break;
            case 13:
                name = R.string.filter_evergreen;
                break;
            case 14:
                name = R.string.filter_amaro;
                break;
            case 15:
                name = R.string.filter_brannan;
                break;
            case 16:
                name = R.string.filter_brooklyn;
                break;
            case 17:
                name = R.string.filter_crayon;
                break;
            case 18:
                name = R.string.filter_sunrise;
                break;
            case 19:
                name = R.string.filter_latte;
                break;
            case 20:
                name = R.string.filter_beauty;
                break;
            case 21:
                name = R.string.filter_sketch;
                break;
            // From here on, types 22 to 25 reuse the strings of types 18 to 21, so types 22 and 18
            // both show filter_sunrise.
            case 22:
                name = R.string.filter_sunrise;
                break;
            case 23:
                name = R.string.filter_latte;
                break;
            case 24:
                name = R.string.filter_beauty;
                break;
            case 25:
                name = R.string.filter_sketch;
                break;
        }
        return name;
    }

    /**
     * Groups types by colour: 1 to 6 blue, 7 to 9 light brown, 12 pink, 13, 14 and 20 to 22 dark
     * green, and 17 filter_color_blue_dark_dark.
     */
    public static int FilterType2Color(int type)
    {
        // Types with no case, such as 10, 11, 15, 16, 18, 19 and 23 to 25, keep this light grey
        // default, the same colour as type 0.
        int color = R.color.filter_color_grey_light;
        switch (type)
        {
            case 0:
                color = R.color.filter_color_grey_light;
                break;
            case 1:
                color = R.color.filter_color_blue;
                break;
            case 2:
                color = R.color.filter_color_blue;
                break;
            case 3:
                color = R.color.filter_color_blue;
                break;
            case 4:
                color = R.color.filter_color_blue;
                break;
            case 5:
                color = R.color.filter_color_blue;
                break;
            case 6:
                color = R.color.filter_color_blue;
                break;
            // Through fall-through, types 7, 8 and 9 share the single assignment below.
            case 7:
            case 8:
            case 9:
                color = R.color.filter_color_brown_light;
                break;
            case 12:
                color = R.color.filter_color_pink;
                break;
            case 13:
            // Types 13, 14 and 20 to 22 likewise share dark green through fall-through.
            case 14:
            case 20:
            case 21:
            case 22:
                color = R.color.filter_color_green_dark;
                break;
            case 17:
                color = R.color.filter_color_blue_dark_dark;
                break;
        }
        return color;
    }
}
