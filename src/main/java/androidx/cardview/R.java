package androidx.cardview;

/**
 * Resource identifiers used by the CardView library.
 */
public final class R {
  private R() {
  }

  public static final class attr {
    /**
     * Attribute ID for the background color of the CardView.
     */
    public static final int cardBackgroundColor = 0x7f0400a3;
    /**
     * Attribute ID for the CardView's corner radius.
     */
    public static final int cardCornerRadius = 0x7f0400a4;
    /**
     * Attribute ID for the CardView's elevation.
     */
    public static final int cardElevation = 0x7f0400a5;
    /**
     * Attribute ID for the CardView's maximum elevation.
     */
    public static final int cardMaxElevation = 0x7f0400a7;
    /**
     * Attribute ID for whether the CardView prevents content from overlapping its corners.
     */
    public static final int cardPreventCornerOverlap = 0x7f0400a8;
    /**
     * Attribute ID for whether the CardView uses compatibility padding.
     */
    public static final int cardUseCompatPadding = 0x7f0400a9;
    /**
     * Attribute ID for the padding of the content.
     */
    public static final int contentPadding = 0x7f04013a;
    /**
     * Attribute ID for the bottom padding of the content.
     */
    public static final int contentPaddingBottom = 0x7f04013b;
    /**
     * Attribute ID for the left padding of the content.
     */
    public static final int contentPaddingLeft = 0x7f04013d;
    /**
     * Attribute ID for the right padding of the content.
     */
    public static final int contentPaddingRight = 0x7f04013e;
    /**
     * Attribute ID for the top padding of the content.
     */
    public static final int contentPaddingTop = 0x7f040140;
    /**
     * Attribute ID for the default CardView style.
     */
    public static final int cardViewStyle = 0x7f0400aa;

    private attr() {}
  }

  public static final class color {
    /**
     * Default dark CardView background.
     */
    public static final int cardview_dark_background = 0x7f06003d;
    /**
     * Default light CardView background.
     */
    public static final int cardview_light_background = 0x7f06003e;
    /**
     * End color of the card shadow.
     */
    public static final int cardview_shadow_end_color = 0x7f06003f;
    /**
     * Start color of the card shadow.
     */
    public static final int cardview_shadow_start_color = 0x7f060040;

    private color() {}
  }

  public static final class dimen {
    /**
     * Inset of the card shadow when native cards are not used.
     */
    public static final int cardview_compat_inset_shadow = 0x7f07005a;
    /**
     * Default elevation for CardView.
     */
    public static final int cardview_default_elevation = 0x7f07005b;
    /**
     * Default radius for CardView's corners.
     */
    public static final int cardview_default_radius = 0x7f07005c;

    private dimen() {}
  }

  public static final class style {
    /**
     * Default CardView style.
     */
    public static final int CardView = 0x7f140128;
    public static final int CardView_Dark = 0x7f140129;
    public static final int CardView_Light = 0x7f14012a;
    public static final int Base_CardView = 0x7f140013;

    private style() {}
  }

  public static final class styleable {
    /**
     * The background color for the card.
     */
    public static final int CardView_cardBackgroundColor = 2;
    /**
     * Corner radius for the card.
     */
    public static final int CardView_cardCornerRadius = 3;
    /**
     * Elevation of the card.
     */
    public static final int CardView_cardElevation = 4;
    /**
     * Maximum elevation of the card.
     */
    public static final int CardView_cardMaxElevation = 5;

    /**
     * Whether the card prevents content from overlapping its corners.
     */
    public static final int CardView_cardPreventCornerOverlap = 6;
    /**
     * Whether the card uses compatibility padding.
     */
    public static final int CardView_cardUseCompatPadding = 7;
    /**
     * Inner padding between the edges of the Card and children of the
     * CardView.
     */
    public static final int CardView_contentPadding = 8;
    /**
     * Inner padding between the bottom edge of the Card and children of the
     * CardView.
     */
    public static final int CardView_contentPaddingBottom = 9;
    /**
     * Inner padding between the left edge of the Card and children of the
     * CardView.
     */
    public static final int CardView_contentPaddingLeft = 10;
    /**
     * Inner padding between the right edge of the Card and children of the
     * CardView.
     */
    public static final int CardView_contentPaddingRight = 11;
    /**
     * Inner padding between the top edge of the Card and children of the CardView.
     */
    public static final int CardView_contentPaddingTop = 12;
    public static final int CardView_android_minWidth = 0;
    public static final int CardView_android_minHeight = 1;

    /**
     * Attributes that can be used with a CardView, indexed by the CardView_* constants.
     */
    public static final int[] CardView = {
      0x0101013f, 0x01010140, 0x7f0400a3, 0x7f0400a4, 0x7f0400a5, 0x7f0400a7,
      0x7f0400a8, 0x7f0400a9, 0x7f04013a, 0x7f04013b, 0x7f04013d, 0x7f04013e,
      0x7f040140
    };

    private styleable() {}
  }
}
