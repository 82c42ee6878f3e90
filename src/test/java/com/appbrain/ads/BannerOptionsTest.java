/*
 * Feeds a one-element XML document through a namespace-aware pull parser and turns its attributes
 * into an AttributeSet. The test then checks which AdConfig values BannerOptions derives from
 * those attributes.
 */
package com.appbrain.ads;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.util.Xml;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

/** The banner's style comes from its XML attributes in the AppBrain namespace. */
@RunWith(RobolectricTestRunner.class)
public class BannerOptionsTest {

  @Test
  public void stylesFromAttributesOutOfRangeAndMissingGiveZero() throws Exception {
    XmlPullParser parser = Xml.newPullParser();
    // Without namespace processing the ab prefix is not resolved to its namespace URI, and lookups
    // by namespace would find nothing.
    parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
    parser.setInput(new StringReader("<banner xmlns:ab='http://schemas.android.com/apk/lib/com.appbrain'"
        + " ab:colors='5' ab:button='9' ab:design='3' ab:appDesign='1'/>"));
    // Moves from START_DOCUMENT to the banner start tag, because asAttributeSet reads the
    // attributes of the current tag.
    parser.next();
    AttributeSet attrs = Xml.asAttributeSet(parser);
    BannerOptions options = new BannerOptions();
    options.readAttributes(attrs, true);
    AdConfig config = options.build();
    // The values 5, 3 and 1 come back as given, the 9 appears in no getter, and height and width
    // read 0.
    assertEquals(5, config.getPadding());
    assertEquals(0, config.getHeight());
    assertEquals(0, config.getWidth());
    assertEquals(3, config.getMargin());
    assertEquals(1, config.getGravity());
  }
}
