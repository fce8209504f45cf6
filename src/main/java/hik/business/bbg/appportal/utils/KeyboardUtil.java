package hik.business.bbg.appportal.utils;

public class KeyboardUtil {
}
