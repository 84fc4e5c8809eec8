// Stand-in for the MoPub Facebook Audience Network adapter (com.mopub.nativeads).
package com.mopub.nativeads;

public class FacebookAdRenderer implements MoPubAdRenderer {
    public final FacebookViewBinder viewBinder;

    public FacebookAdRenderer(FacebookViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    /**
     * Gives only the binder's layout id, whereas the SDK's renderers create and fill the ad view
     * themselves.
     */
    @Override
    public int getLayoutId() {
        return viewBinder.layoutId;
    }

    public static class FacebookViewBinder {
        public final int layoutId;

        FacebookViewBinder(int layoutId) {
            this.layoutId = layoutId;
        }

        /** Takes the view ids and keeps none: no ad is ever drawn here. */
        public static class Builder {
            private final int layoutId;

            public Builder(int layoutId) {
                this.layoutId = layoutId;
            }

            public Builder titleId(int id) {
                return this;
            }

            public Builder textId(int id) {
                return this;
            }

            public Builder callToActionId(int id) {
                return this;
            }

            public FacebookViewBinder build() {
                return new FacebookViewBinder(layoutId);
            }
        }
    }
}
