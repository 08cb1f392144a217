package com.honeywell.panelbus.analyzer;

import javax.baja.sys.Topic;

/**
 * A source of frame records for the frame analyzer view: while a view is registered, each frame
 * sent and received is fired on the new frame topic.
 */
public interface PanelbusAnalyzer
{
  Topic getNewFrameTopic();

  /** The number of records the view keeps. */
  int getViewLogLimit();

  void fireDispatchFrame(BPanelbusFrameRecord record);

  boolean isDispatcherEnable();
}
