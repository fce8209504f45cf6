/*
 * Stand-in for Hikvision HUI common (com.hik.huicommon): the colours of the HUI theme as "#RRGGBB"
 * text, written from the project's calls: the brand blue and the neutral scale from 2 (dark text) to f
 * (white).
 */
package com.hik.huicommon.color;

public class ColorObject {
    public String getBrand() {
        return "#2080F7";
    }

    public String getNeutral2() {
        return "#333333";
    }

    public String getNeutral4() {
        return "#666666";
    }

    public String getNeutral5() {
        return "#999999";
    }

    public String getNeutral6() {
        return "#C8C8C8";
    }

    public String getNeutral7() {
        return "#E0E0E0";
    }

    public String getNeutral9() {
        return "#F5F5F5";
    }

    public String getNeutralf() {
        return "#FFFFFF";
    }
}
