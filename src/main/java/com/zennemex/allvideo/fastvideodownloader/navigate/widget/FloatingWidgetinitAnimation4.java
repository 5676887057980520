package com.zennemex.allvideo.fastvideodownloader.navigate.widget;

/**
 * When the reduction set (back to 1.0) ends, the parent is redrawn once more with the final scale.
 */
public final class FloatingWidgetinitAnimation4 extends FloatingWidgetfadeInAnimation2 {
   public FloatingWidgetinitAnimation4(FloatingWidget widget) {
      super(widget);
   }
}
