/* Stand-in for VerticalTabLayout's ITabView: what a tab shows (title, icon, badge), each made by a Builder. */
package q.rorbin.verticaltablayout.widget;

public interface ITabView {

    ITabView setTitle(TabTitle title);

    ITabView setIcon(TabIcon icon);

    ITabView setBadge(TabBadge badge);

    class TabTitle {
        final String content;
        final int colorSelected;
        final int colorNormal;
        final int titleTextSize;

        private TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
            titleTextSize = builder.titleTextSize;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected = 0xFFFF4081;
            private int colorNormal = 0xFF757575;
            private int titleTextSize = 16;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public Builder setTextSize(int sizeSp) {
                this.titleTextSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    class TabIcon {
        final int selectedIcon;
        final int normalIcon;

        private TabIcon(Builder builder) {
            selectedIcon = builder.selectedIcon;
            normalIcon = builder.normalIcon;
        }

        /**
         * Only the two resource ids are kept; the library's icon builder also sets icon size,
         * gravity and margin.
         */
        public static class Builder {
            private int selectedIcon;
            private int normalIcon;

            public Builder setIcon(int selectIconResId, int normalIconResId) {
                this.selectedIcon = selectIconResId;
                this.normalIcon = normalIconResId;
                return this;
            }

            public TabIcon build() {
                return new TabIcon(this);
            }
        }
    }

    class TabBadge {
        final int badgeNumber;

        private TabBadge(Builder builder) {
            badgeNumber = builder.badgeNumber;
        }

        /**
         * Only the number is kept; the library's badge builder also takes badge text, colours,
         * text size, gravity and padding.
         */
        public static class Builder {
            private int badgeNumber;

            public Builder setBadgeNumber(int number) {
                this.badgeNumber = number;
                return this;
            }

            public TabBadge build() {
                return new TabBadge(this);
            }
        }
    }
}
