package hik.common.hi.core.function;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int srcCompat = hik.business.bbg.pephone.R.attr.srcCompat;
        public static int textAllCaps = hik.business.bbg.pephone.R.attr.textAllCaps;

        private attr() {
        }
    }

    public static final class styleable {
        public static int[] SkinBackgroundHelper = hik.business.bbg.pephone.R.styleable.SkinBackgroundHelper;
        public static int SkinBackgroundHelper_android_background = hik.business.bbg.pephone.R.styleable.SkinBackgroundHelper_android_background;
        public static int[] SkinCompatImageView = hik.business.bbg.pephone.R.styleable.SkinCompatImageView;
        public static int SkinCompatImageView_android_src = hik.business.bbg.pephone.R.styleable.SkinCompatImageView_android_src;
        public static int SkinCompatImageView_srcCompat = hik.business.bbg.pephone.R.styleable.SkinCompatImageView_srcCompat;
        public static int[] SkinCompatProgressBar = hik.business.bbg.pephone.R.styleable.SkinCompatProgressBar;
        public static int SkinCompatProgressBar_android_indeterminateDrawable = hik.business.bbg.pephone.R.styleable.SkinCompatProgressBar_android_indeterminateDrawable;
        public static int SkinCompatProgressBar_android_progressDrawable = hik.business.bbg.pephone.R.styleable.SkinCompatProgressBar_android_progressDrawable;
        public static int[] SkinCompatTextHelper = hik.business.bbg.pephone.R.styleable.SkinCompatTextHelper;
        public static int SkinCompatTextHelper_android_drawableLeft = hik.business.bbg.pephone.R.styleable.SkinCompatTextHelper_android_drawableLeft;
        public static int SkinCompatTextHelper_android_drawableTop = hik.business.bbg.pephone.R.styleable.SkinCompatTextHelper_android_drawableTop;
        public static int SkinCompatTextHelper_android_drawableRight = hik.business.bbg.pephone.R.styleable.SkinCompatTextHelper_android_drawableRight;
        public static int SkinCompatTextHelper_android_drawableBottom = hik.business.bbg.pephone.R.styleable.SkinCompatTextHelper_android_drawableBottom;
        public static int SkinCompatTextHelper_android_drawableStart = hik.business.bbg.pephone.R.styleable.SkinCompatTextHelper_android_drawableStart;
        public static int SkinCompatTextHelper_android_drawableEnd = hik.business.bbg.pephone.R.styleable.SkinCompatTextHelper_android_drawableEnd;
        public static int SkinCompatTextHelper_android_textAppearance = hik.business.bbg.pephone.R.styleable.SkinCompatTextHelper_android_textAppearance;
        public static int[] SkinTextAppearance = hik.business.bbg.pephone.R.styleable.SkinTextAppearance;
        public static int SkinTextAppearance_android_textSize = hik.business.bbg.pephone.R.styleable.SkinTextAppearance_android_textSize;
        public static int SkinTextAppearance_android_textColor = hik.business.bbg.pephone.R.styleable.SkinTextAppearance_android_textColor;
        public static int SkinTextAppearance_android_textColorHint = hik.business.bbg.pephone.R.styleable.SkinTextAppearance_android_textColorHint;
        public static int SkinTextAppearance_android_textStyle = hik.business.bbg.pephone.R.styleable.SkinTextAppearance_android_textStyle;
        public static int SkinTextAppearance_android_typeface = hik.business.bbg.pephone.R.styleable.SkinTextAppearance_android_typeface;
        public static int SkinTextAppearance_textAllCaps = hik.business.bbg.pephone.R.styleable.SkinTextAppearance_textAllCaps;
        public static int SkinTextAppearance_android_shadowColor = hik.business.bbg.pephone.R.styleable.SkinTextAppearance_android_shadowColor;
        public static int SkinTextAppearance_android_shadowDy = hik.business.bbg.pephone.R.styleable.SkinTextAppearance_android_shadowDy;
        public static int SkinTextAppearance_android_shadowDx = hik.business.bbg.pephone.R.styleable.SkinTextAppearance_android_shadowDx;
        public static int SkinTextAppearance_android_shadowRadius = hik.business.bbg.pephone.R.styleable.SkinTextAppearance_android_shadowRadius;

        private styleable() {
        }
    }
}
