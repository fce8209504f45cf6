/*
 * Converts int codes to button style types and applies a per-type restyling step to an existing
 * HUIButton in place. It returns that same instance, so calls can be chained.
 */
package hik.hui.button;

import hik.hui.button.base.HUIButton;

public final class HUIButtonFactory {
    public enum HUIButtonType {
        PRIMARY(0),
        DEFAULT(1),
        OTHER(2);
        private int value = 0;

        HUIButtonType(int value) {
            this.value = value;
        }

        /**
         * Overloads the enum's built-in valueOf(String); codes outside 0 to 2 fall through to
         * return null rather than throwing.
         */
        public static HUIButtonType valueOf(int value) {
            switch (value) {
                case 0:
                    return PRIMARY;
                case 1:
                    return DEFAULT;
                case 2:
                    return OTHER;
                default:
                    break;
            }
            return null;
        }
    }

    /**
     * A null button returns null and a null type returns the button unchanged, so the switch never
     * sees null, which would throw NullPointerException.
     */
    public static HUIButton remouldButton(HUIButton button, HUIButtonType remouldType) {
        if (null == button) {
            return null;
        }

        if (null == remouldType) {
            return button;
        }

        switch (remouldType) {
            case PRIMARY:
                remouldPrimary(button);
                break;
            case DEFAULT:
                remouldDefault(button);
                break;
            case OTHER:
                remouldOther(button);
                break;
            default:
                break;
        }
        return button;
    }

    private static void remouldPrimary(HUIButton button) {
    }

    private static void remouldDefault(HUIButton button) {
    }

    private static void remouldOther(HUIButton button) {
    }
}
