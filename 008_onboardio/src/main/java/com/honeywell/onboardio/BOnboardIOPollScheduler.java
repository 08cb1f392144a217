/*
 * Poll scheduler of the on-board I/O network. doPoll casts each pollable to BOnboardIOProxyExt and
 * calls its poll, so any other pollable fails with ClassCastException.
 */
package com.honeywell.onboardio;

import com.honeywell.onboardio.point.BOnboardIOProxyExt;

import javax.baja.driver.util.BIPollable;
import javax.baja.driver.util.BPollScheduler;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Polls the on-board I/O proxies: each reads its terminal.
 */
public class BOnboardIOPollScheduler
  extends BPollScheduler
{
  @Override
  public void doPoll(BIPollable p) throws Exception
  {
    ((BOnboardIOProxyExt)p).poll();
  }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BOnboardIOPollScheduler.class);
}
