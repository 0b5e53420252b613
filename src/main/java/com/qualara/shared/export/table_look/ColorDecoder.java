/*
 * Converts between colour names or "#RRGGBB" strings and java.awt.Color, and picks one display
 * colour string from a style's fill and stroke. Name lookup goes through a static table of SVG/CSS
 * colour names that is filled once in the static initializer and only read afterwards, with hex
 * parsing as the fallback. The two getProperStyleColor overloads apply the same rule, fill before
 * stroke, skipping white or fully transparent colours, and format the winner with getColorValue,
 * defaulting to "red". getBinningRenderer picks "brightness" only for exact black and "saturation"
 * for every other colour.
 */
package com.qualara.shared.export.table_look;

import com.qualara.uitools.util.DrawUtil;
import com.qualara.vis.specification.style.StyleSpecification;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public class ColorDecoder {
  /**
   * Returns the color object specified by the symbolic name (both
   * SVG and CSS symbolic names are supported); otherwise the color
   * parsed from a "#RRGGBB" string, or <code>null</code> if neither applies
   *
   * @param colorName the symbolic color's name
   * @return the color or null
   */
  static public Color getColor(String colorName) {
    Color result = null;
    // Names are lowercased before lookup, so "Navy" and "NAVY" both give (0, 0, 128); a null name
    // throws NullPointerException here instead of returning null.
    Color c = fColorTable.get(colorName.toLowerCase());

    if (c == null) {
      // The original string, not the lowercased one, is passed on; that is harmless because hex
      // parsing accepts both cases, so "#FF8000" and "#ff8000" both give (255, 128, 0).
      result = makeRGBColor(colorName);
    } else {
      result = c;
    }

    return result;
  }

  /**
   * Converts an input string into a Color object
   *
   * @param inStr the RGB color string in the form of "#RRGGBB"
   * @return the color object
   */
  static private Color makeRGBColor(String inStr) {
    Color result = null;

    // Only the seven-character form is accepted; "#fff", "FF8000" or "#FF800080" return null
    // without any parsing.
    if (inStr.startsWith("#") && inStr.length() == 7) {
      try {
        // Each pair of characters is one channel in base 16, so "#1E90FF" gives r = 30, g = 144, b
        // = 255; a pair such as "GZ" throws NumberFormatException, which is caught below.
        int r = Integer.parseInt(inStr.substring(1, 3), 16);
        int g = Integer.parseInt(inStr.substring(3, 5), 16);
        int b = Integer.parseInt(inStr.substring(5, 7), 16);
        // The three-argument constructor makes an opaque colour with alpha 255.
        result = new Color(r, g, b);
      } catch (Exception ex) {
        // bad number, just leave color as null
      }
    }

    return result;
  }

  /**
   * Returns the "renderer" which would be used for this color
   *
   * @param val color whose "renderer" must be found out
   * @return renderer: brightness for black, saturation otherwise.
   */
  public static String getBinningRenderer(Color val) {
    double lightness;

    lightness = (0.15 * val.getBlue()) + (0.30 * val.getRed()) +
        (0.55 * val.getGreen());

    Color.RGBtoHSB(val.getRed(), val.getGreen(), val.getBlue(), null);

    // only black is rendered by brightness
    String renderer = "saturation";
    // Color.equals compares the packed ARGB value, so only opaque (0, 0, 0) counts as black; the
    // transparent (0, 0, 0, 0) from the table, or a near-black like (1, 1, 1), still yields
    // "saturation".
    if (val != null && val.equals(Color.BLACK)) {
      renderer = "brightness";
    }
    return renderer;
  }

  /**
   * Return a color for a given set of attributes.
   *
   * @param attrs A set of attributes
   * @return The corresponding color. If neither the fill nor the stroke
   * attribute gives a visible non-white color then "red" is returned.
   */
  public static String getProperStyleColor(Map attrs) {
    String result = "red";
    // Both start fully transparent, so a missing, empty or unparseable attribute counts as not
    // visible and can never win the choice below.
    Color secondaryColor = new Color(0, 0, 0, 0);//-- Transparent = fill
    Color primaryColor = new Color(0, 0, 0, 0);//-- Primary = Stroke

    // Values are cast to String, so a non-string value stored under "stroke" or "fill" throws
    // ClassCastException.
    String stroke = (String) attrs.get("stroke");
    String fill = (String) attrs.get("fill");

    if (stroke != null && stroke.length() > 0) {
      // An unknown name such as "none" makes getColor return null, which leaves the transparent
      // default in place.
      Color strokeColor = ColorDecoder.getColor(stroke);
      if (strokeColor != null) {
        primaryColor = strokeColor;
      }
    }
    if (fill != null && fill.length() > 0) {
      Color fillColor = ColorDecoder.getColor(fill);
      if (fillColor != null) {
        secondaryColor = fillColor;
      }
    }

    // Fill wins whenever it is neither exact opaque white nor fully transparent; otherwise stroke
    // gets the same test, and if both fail the result stays "red". With stroke "blue" and fill
    // "white" the stroke is formatted; with fill "transparent" and stroke "white" the result is
    // "red". A half-transparent white such as (255, 255, 255, 128) is not equal to Color.WHITE, so
    // it is chosen.
    if (!secondaryColor.equals(Color.WHITE) && secondaryColor.getAlpha() != 0) {
      result = getColorValue(secondaryColor);
    } else if (!primaryColor.equals(Color.WHITE) && primaryColor.getAlpha() != 0) {
      result = getColorValue(primaryColor);
    }

    return result;
  }

  /**
   * Same choice as the Map version, but it reads Color objects straight from the style, so no name
   * or hex parsing takes place.
   */
  public static String getProperStyleColor(StyleSpecification style) {
    String result = "red";
    Color secondaryColor = new Color(0, 0, 0, 0);//-- Transparent = fill
    Color primaryColor = new Color(0, 0, 0, 0);//-- Primary = Stroke

    // Stroke comes from the style's primary colour and fill from its secondary colour; null
    // colours keep the transparent defaults, and a null style throws NullPointerException.
    Color strokeColor = style.getColor();
    Color fillColor = style.getSecondaryColor();

    if (strokeColor != null) {
      primaryColor = strokeColor;
    }
    if (fillColor != null) {
      secondaryColor = fillColor;
    }

    // Same fill-before-stroke test as the Map overload, with "red" when neither colour is visible.
    if (!secondaryColor.equals(Color.WHITE) && secondaryColor.getAlpha() != 0) {
      result = getColorValue(secondaryColor);
    } else if (!primaryColor.equals(Color.WHITE) && primaryColor.getAlpha() != 0) {
      result = getColorValue(primaryColor);
    }

    return result;
  }

  /**
   * Get the string representation of what may be the stroke
   * or fill portion of a style specification.  These items are
   * really colors, and this just formats the RGB value as #??????
   * where ? is a hex digit.  A fully transparent color gives
   * "transparent" and a null color gives null.
   */
  public static String getColorValue(Color color) {
    String strColor = null;

    if (color != null) {
      // Only alpha 0 counts as transparent; any other alpha, e.g. 128, is dropped and the colour
      // is formatted as if it were opaque.
      if (color.getAlpha() == 0) {
        strColor = "transparent";
      } else {
        // Red, green and blue go through DrawUtil.hex in that order after a leading "#"; alpha
        // never appears in the string.
        strColor = "#" +
            DrawUtil.hex(color.getRed()) +
            DrawUtil.hex(color.getGreen()) +
            DrawUtil.hex(color.getBlue());
      }
    }

    return strColor;
  }

  /**
   * Color dictionary of the SVG/CSS symbolic color names.
   */
  private static Map<String, Color> fColorTable = new HashMap<String, Color>();

  static {
    // Keys must be lowercase because getColor lowercases its argument before lookup, so a key with
    // capitals could never be found. This block runs after the field initializer above, since
    // static initializers execute in textual order, so the map exists before the first put. Every
    // entry is opaque except the last one.
    fColorTable.put("aliceblue", new Color(240, 248, 255));
    fColorTable.put("antiquewhite", new Color(250, 235, 215));
    // "aqua" and "cyan" map to the same RGB value, as do "fuchsia" and "magenta", so either name
    // gives an equal Color.
    fColorTable.put("aqua", new Color(0, 255, 255));
    fColorTable.put("aquamarine", new Color(127, 255, 212));
    fColorTable.put("azure", new Color(240, 255, 255));
    fColorTable.put("beige", new Color(245, 245, 220));
    fColorTable.put("bisque", new Color(255, 228, 196));
    // This entry equals Color.BLACK, so a colour looked up as "black" makes getBinningRenderer
    // return "brightness".
    fColorTable.put("black", new Color(0, 0, 0));
    fColorTable.put("blanchedalmond", new Color(255, 235, 205));
    fColorTable.put("blue", new Color(0, 0, 255));
    fColorTable.put("blueviolet", new Color(138, 43, 226));
    fColorTable.put("brown", new Color(165, 42, 42));
    fColorTable.put("burlywood", new Color(222, 184, 135));
    fColorTable.put("cadetblue", new Color(95, 158, 160));
    fColorTable.put("chartreuse", new Color(127, 255, 0));
    fColorTable.put("chocolate", new Color(210, 105, 30));
    fColorTable.put("coral", new Color(255, 127, 80));
    fColorTable.put("cornflowerblue", new Color(100, 149, 237));
    fColorTable.put("cornsilk", new Color(255, 248, 220));
    fColorTable.put("crimson", new Color(220, 20, 60));
    fColorTable.put("cyan", new Color(0, 255, 255));
    fColorTable.put("darkblue", new Color(0, 0, 139));
    fColorTable.put("darkcyan", new Color(0, 139, 139));
    fColorTable.put("darkgoldenrod", new Color(184, 134, 11));
    // Each gray name is entered under both the "gray" and the "grey" spelling, and each pair has
    // identical values.
    fColorTable.put("darkgray", new Color(169, 169, 169));
    fColorTable.put("darkgreen", new Color(0, 100, 0));
    fColorTable.put("darkgrey", new Color(169, 169, 169));
    fColorTable.put("darkkhaki", new Color(189, 183, 107));
    fColorTable.put("darkmagenta", new Color(139, 0, 139));
    fColorTable.put("darkolivegreen", new Color(85, 107, 47));
    fColorTable.put("darkorange", new Color(255, 140, 0));
    fColorTable.put("darkorchid", new Color(153, 50, 204));
    fColorTable.put("darkred", new Color(139, 0, 0));
    fColorTable.put("darksalmon", new Color(233, 150, 122));
    fColorTable.put("darkseagreen", new Color(143, 188, 143));
    fColorTable.put("darkslateblue", new Color(72, 61, 139));
    fColorTable.put("darkslategray", new Color(47, 79, 79));
    fColorTable.put("darkslategrey", new Color(47, 79, 79));
    fColorTable.put("darkturquoise", new Color(0, 206, 209));
    fColorTable.put("darkviolet", new Color(148, 0, 211));
    fColorTable.put("deeppink", new Color(255, 20, 147));
    fColorTable.put("deepskyblue", new Color(0, 191, 255));
    fColorTable.put("dimgray", new Color(105, 105, 105));
    fColorTable.put("dimgrey", new Color(105, 105, 105));
    fColorTable.put("dodgerblue", new Color(30, 144, 255));
    fColorTable.put("firebrick", new Color(178, 34, 34));
    fColorTable.put("floralwhite", new Color(255, 250, 240));
    fColorTable.put("forestgreen", new Color(34, 139, 34));
    fColorTable.put("fuchsia", new Color(255, 0, 255));
    fColorTable.put("gainsboro", new Color(220, 220, 220));
    fColorTable.put("ghostwhite", new Color(248, 248, 255));
    fColorTable.put("gold", new Color(255, 215, 0));
    fColorTable.put("goldenrod", new Color(218, 165, 32));
    fColorTable.put("gray", new Color(128, 128, 128));
    fColorTable.put("grey", new Color(128, 128, 128));
    fColorTable.put("green", new Color(0, 128, 0));
    fColorTable.put("greenyellow", new Color(173, 255, 47));
    fColorTable.put("honeydew", new Color(240, 255, 240));
    fColorTable.put("hotpink", new Color(255, 105, 180));
    fColorTable.put("indianred", new Color(205, 92, 92));
    fColorTable.put("indigo", new Color(75, 0, 130));
    fColorTable.put("ivory", new Color(255, 255, 240));
    fColorTable.put("khaki", new Color(240, 230, 140));
    fColorTable.put("lavender", new Color(230, 230, 250));
    fColorTable.put("lavenderblush", new Color(255, 240, 245));
    fColorTable.put("lawngreen", new Color(124, 252, 0));
    fColorTable.put("lemonchiffon", new Color(255, 250, 205));
    fColorTable.put("lightblue", new Color(173, 216, 230));
    fColorTable.put("lightcoral", new Color(240, 128, 128));
    fColorTable.put("lightcyan", new Color(224, 255, 255));
    fColorTable.put("lightgoldenrodyellow", new Color(250, 250, 210));
    fColorTable.put("lightgray", new Color(211, 211, 211));
    fColorTable.put("lightgreen", new Color(144, 238, 144));
    fColorTable.put("lightgrey", new Color(211, 211, 211));
    fColorTable.put("lightpink", new Color(255, 182, 193));
    fColorTable.put("lightsalmon", new Color(255, 160, 122));
    fColorTable.put("lightseagreen", new Color(32, 178, 170));
    fColorTable.put("lightskyblue", new Color(135, 206, 250));
    fColorTable.put("lightslategray", new Color(119, 136, 153));
    fColorTable.put("lightslategrey", new Color(119, 136, 153));
    fColorTable.put("lightsteelblue", new Color(176, 196, 222));
    fColorTable.put("lightyellow", new Color(255, 255, 224));
    fColorTable.put("lime", new Color(0, 255, 0));
    fColorTable.put("limegreen", new Color(50, 205, 50));
    fColorTable.put("linen", new Color(250, 240, 230));
    fColorTable.put("magenta", new Color(255, 0, 255));
    fColorTable.put("maroon", new Color(128, 0, 0));
    fColorTable.put("mediumaquamarine", new Color(102, 205, 170));
    fColorTable.put("mediumblue", new Color(0, 0, 205));
    fColorTable.put("mediumorchid", new Color(186, 85, 211));
    fColorTable.put("mediumpurple", new Color(147, 112, 219));
    fColorTable.put("mediumseagreen", new Color(60, 179, 113));
    fColorTable.put("mediumslateblue", new Color(123, 104, 238));
    fColorTable.put("mediumspringgreen", new Color(0, 250, 154));
    fColorTable.put("mediumturquoise", new Color(72, 209, 204));
    fColorTable.put("mediumvioletred", new Color(199, 21, 133));
    fColorTable.put("midnightblue", new Color(25, 25, 112));
    fColorTable.put("mintcream", new Color(245, 255, 250));
    fColorTable.put("mistyrose", new Color(255, 228, 225));
    fColorTable.put("moccasin", new Color(255, 228, 181));
    fColorTable.put("navajowhite", new Color(255, 222, 173));
    fColorTable.put("navy", new Color(0, 0, 128));
    fColorTable.put("oldlace", new Color(253, 245, 230));
    fColorTable.put("olive", new Color(128, 128, 0));
    fColorTable.put("olivedrab", new Color(107, 142, 35));
    fColorTable.put("orange", new Color(255, 165, 0));
    fColorTable.put("orangered", new Color(255, 69, 0));
    fColorTable.put("orchid", new Color(218, 112, 214));
    fColorTable.put("palegoldenrod", new Color(238, 232, 170));
    fColorTable.put("palegreen", new Color(152, 251, 152));
    fColorTable.put("paleturquoise", new Color(175, 238, 238));
    fColorTable.put("palevioletred", new Color(219, 112, 147));
    fColorTable.put("papayawhip", new Color(255, 239, 213));
    fColorTable.put("peachpuff", new Color(255, 218, 185));
    fColorTable.put("peru", new Color(205, 133, 63));
    fColorTable.put("pink", new Color(255, 192, 203));
    fColorTable.put("plum", new Color(221, 160, 221));
    fColorTable.put("powderblue", new Color(176, 224, 230));
    fColorTable.put("purple", new Color(128, 0, 128));
    fColorTable.put("red", new Color(255, 0, 0));
    fColorTable.put("rosybrown", new Color(188, 143, 143));
    fColorTable.put("royalblue", new Color(65, 105, 225));
    fColorTable.put("saddlebrown", new Color(139, 69, 19));
    fColorTable.put("salmon", new Color(250, 128, 114));
    fColorTable.put("sandybrown", new Color(244, 164, 96));
    fColorTable.put("seagreen", new Color(46, 139, 87));
    fColorTable.put("seashell", new Color(255, 245, 238));
    fColorTable.put("sienna", new Color(160, 82, 45));
    fColorTable.put("silver", new Color(192, 192, 192));
    fColorTable.put("skyblue", new Color(135, 206, 235));
    fColorTable.put("slateblue", new Color(106, 90, 205));
    fColorTable.put("slategray", new Color(112, 128, 144));
    fColorTable.put("slategrey", new Color(112, 128, 144));
    fColorTable.put("snow", new Color(255, 250, 250));
    fColorTable.put("springgreen", new Color(0, 255, 127));
    fColorTable.put("steelblue", new Color(70, 130, 180));
    fColorTable.put("tan", new Color(210, 180, 140));
    fColorTable.put("teal", new Color(0, 128, 128));
    fColorTable.put("thistle", new Color(216, 191, 216));
    fColorTable.put("tomato", new Color(255, 99, 71));
    fColorTable.put("turquoise", new Color(64, 224, 208));
    fColorTable.put("violet", new Color(238, 130, 238));
    fColorTable.put("wheat", new Color(245, 222, 179));
    // Equal to Color.WHITE, so a fill or stroke named "white" is skipped by getProperStyleColor.
    fColorTable.put("white", new Color(255, 255, 255));
    fColorTable.put("whitesmoke", new Color(245, 245, 245));
    fColorTable.put("yellow", new Color(255, 255, 0));
    fColorTable.put("yellowgreen", new Color(154, 205, 50));
    // The only entry with alpha 0: getColorValue turns it into "transparent", and
    // getProperStyleColor treats it as not visible.
    fColorTable.put("transparent", new Color(0, 0, 0, 0));
  }

  /**
   * The private constructor means no instances can be created outside the class, which has only
   * static members.
   */
  private ColorDecoder() {
  }


}
