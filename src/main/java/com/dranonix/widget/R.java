package com.dranonix.widget;

public final class R {

    private R() {
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] RulerView = new int[]{R.attr.alphaEnable, R.attr.lineColor
                , R.attr.lineMaxHeight, R.attr.lineMidHeight, R.attr.lineMinHeight
                , R.attr.lineSpaceWidth, R.attr.lineWidth, R.attr.maxValue, R.attr.minValue
                , R.attr.perValue, R.attr.selectorValue, R.attr.textColor, R.attr.textMarginTop
                , R.attr.textSize,};

        public static final int RulerView_alphaEnable = 0;

        public static final int RulerView_lineColor = 1;

        public static final int RulerView_lineMaxHeight = 2;

        public static final int RulerView_lineMidHeight = 3;

        public static final int RulerView_lineMinHeight = 4;

        public static final int RulerView_lineSpaceWidth = 5;

        public static final int RulerView_lineWidth = 6;

        public static final int RulerView_maxValue = 7;

        public static final int RulerView_minValue = 8;

        public static final int RulerView_perValue = 9;

        public static final int RulerView_selectorValue = 10;

        public static final int RulerView_textColor = 11;

        public static final int RulerView_textMarginTop = 12;

        public static final int RulerView_textSize = 13;

    }



    public static final class string {

        private string() {
        }

        public static final int app_name = 0x7f0f00d2;

    }


    public static final class attr {

        private attr() {
        }

        public static final int alphaEnable = 0x7f04002b;

        public static final int lineColor = 0x7f040161;

        public static final int lineMaxHeight = 0x7f040163;

        public static final int lineMidHeight = 0x7f040164;

        public static final int lineMinHeight = 0x7f040165;

        public static final int lineSpaceWidth = 0x7f040166;

        public static final int lineWidth = 0x7f040168;

        public static final int maxValue = 0x7f04017f;

        public static final int minValue = 0x7f040182;

        public static final int perValue = 0x7f040196;

        public static final int selectorValue = 0x7f0401af;

        public static final int textColor = 0x7f040205;

        public static final int textMarginTop = 0x7f04020b;

        public static final int textSize = 0x7f04020c;

    }


}
