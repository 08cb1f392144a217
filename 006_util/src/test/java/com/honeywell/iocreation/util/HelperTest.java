/*
 * JUnit tests of Helper against a running in-memory station. The station holds an on-board I/O
 * numeric writable under Drivers and a reference to it in a Logic folder. start builds that tree
 * and starts the station before each test, and stop stops it, so every test gets a fresh station.
 * The tests cover making and removing links between the reference and its point, slot search,
 * driver container lookup, adding children under unique names, the licence check, and refresh
 * notifications reloading a workbench view.
 */
package com.honeywell.iocreation.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.honeywell.iocreation.point.BRefBooleanPoint;
import com.honeywell.iocreation.point.BRefNumericPoint;
import com.honeywell.iocreation.point.BRefNumericWritable;
import com.honeywell.iocreation.point.onboardio.BOnboardIORefNumericWritable;
import com.honeywell.onboardio.point.BOnboardIONumericWritable;
import com.honeywell.ui.BHonNotificationHandler;
import com.tridium.workbench.propsheet.BPropertySheet;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.baja.driver.BDriverContainer;
import javax.baja.naming.BOrd;
import javax.baja.naming.UnresolvedException;
import javax.baja.status.BStatusNumeric;
import javax.baja.sys.BComponent;
import javax.baja.sys.BLink;
import javax.baja.sys.BStation;
import javax.baja.util.BNotification;
import javax.baja.workbench.BWbShell;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HelperTest
{
    private BStation station;
    private BComponent logic;
    private BOnboardIONumericWritable valve;
    private BOnboardIORefNumericWritable ref;

    /** An on-board I/O point under Drivers, and a reference to it in a logic folder. */
    @Before
    public void start()
    {
        station = new BStation("test");
        station.add("Drivers", new BDriverContainer());
        valve = new BOnboardIONumericWritable();
        ((BComponent)station.get("Drivers")).add("Valve", valve);
        logic = new BComponent();
        station.add("Logic", logic);
        ref = new BOnboardIORefNumericWritable();
        // The ORD names the valve's slot path. The link helpers resolve it, and a path that does
        // not resolve makes createLinkToPoint throw UnresolvedException, as the end of the first
        // test shows.
        ref.setPointOrd(BOrd.make("station:|slot:/Drivers/Valve"));
        logic.add("ValveRef", ref);
        // The station starts only after the whole tree is in place, so every component is already
        // running when a test adds links or children.
        station.startStation();
    }

    @After
    public void stop()
    {
        station.stopStation();
    }

    @Test
    public void linksAReferencePointToItsPointAndRemovesTheLink()
    {
        Helper.createLinkToPoint(ref, "in10", ref.getPointOrd());
        // The repeated call must not add a second link. The link into in10 is held by the valve,
        // its target, so the valve's link count stays at one.
        Helper.createLinkToPoint(ref, "in10", ref.getPointOrd());
        assertEquals(1, valve.getLinks().length);
        Helper.makeSureLinkExists(Helper.findSlot(valve, "out", true), Helper.findSlot(ref, "out", true));
        // Here the link runs the other way, valve.out into ref.out, so it is held by ref. The
        // second call again leaves exactly one link.
        Helper.makeSureLinkExists(Helper.findSlot(valve, "out", true), Helper.findSlot(ref, "out", true));
        assertEquals(1, ref.getLinks().length);
        assertTrue(Helper.existsLink(new BLink(valve.getHandleOrd(), "out", "out", true), ref));
        // existsLink matches on source ORD, source slot and target slot together, so the same
        // source into in1 does not count.
        assertFalse(Helper.existsLink(new BLink(valve.getHandleOrd(), "out", "in1", true), ref));

        // the logic writes the reference point; the point takes it and the reference shows its out
        ref.set(BRefNumericWritable.in10, new BStatusNumeric(42));
        // The value travels ref.in10 to valve.in10 to valve.out and back to ref.out, so both read
        // 42.
        assertEquals(42, valve.getOut().getValue(), 0);
        assertEquals(42, ref.getOut().getValue(), 0);

        Helper.removeLinkToPoint(ref, "in10", ref.getPointOrd());
        assertEquals(0, valve.getLinks().length);
        ref.set(BRefNumericWritable.in10, new BStatusNumeric(7));
        // With the link gone, writing 7 never reaches the valve, whose out keeps the earlier 42.
        assertEquals(42, valve.getOut().getValue(), 0);

        // a point that is gone: removing ignores it, creating reports it
        BOrd gone = BOrd.make("station:|slot:/Drivers/Gone");
        // Removing a link to an ORD that does not resolve returns quietly, while creating one
        // throws, as the try block checks.
        Helper.removeLinkToPoint(ref, "in10", gone);
        try
        {
            Helper.createLinkToPoint(ref, "in10", gone);
            fail();
        }
        catch (UnresolvedException expected)
        {
        }
    }

    @Test
    public void findsASlotAndTheDriverContainer()
    {
        SlotInstance found = Helper.findSlot(station, "pointOrd", false);
        assertSame(ref, found.getComponent());
        assertEquals("pointOrd", found.getSlot().getName());
        assertNull(Helper.findSlot(station, "pointOrd", true));
        assertNull(Helper.findSlot(station, "none", false));
        // depth first: the point under Drivers, added first, hides the reference point's in10
        assertSame(valve, Helper.findSlot(station, "in10", false).getComponent());

        assertSame(station.get("Drivers"), Helper.findDriverContainer(valve));
        // ref sits under Logic, not under any driver container, so the lookup gives null.
        assertNull(Helper.findDriverContainer(ref));
        assertSame(BRefNumericWritable.in10, Helper.getProperty(ref, "in10"));
        assertFalse(Helper.isBaseReferencePoint(ref));
        assertTrue(Helper.isBaseReferencePoint(new BRefNumericPoint()));
    }

    @Test
    public void addsAChildUnderAParentAndGivesBackTheOneAdded()
    {
        BComponent first = Helper.addToParent(logic, new BRefNumericPoint(), "Ref?");
        BRefNumericPoint second = new BRefNumericPoint();
        assertSame(second, Helper.addToParent(logic, second, "Ref?"));
        assertEquals("Ref", first.getName());
        // The "?" in the name pattern becomes nothing for the first free name and a number after
        // that: "Ref?" gives Ref, then Ref1. addToParent returns the very component it added.
        assertEquals("Ref1", second.getName());
        assertTrue(second.isRunning());
    }

    @Test
    public void licenceCheckRefuses()
    {
        // In this test station the licence check returns false.
        assertFalse(Helper.isLicenseValid());
    }

    @Test
    public void refreshNotificationReloadsTheWorkbenchView()
    {
        BWbShell shell = new BWbShell();
        BPropertySheet sheet = new BPropertySheet();
        sheet.loadValue(logic);
        shell.setActiveView(sheet);
        List<BNotification> raised = new ArrayList<BNotification>();
        Consumer<BNotification> workbench = raised::add;
        // Every notification raised is collected in the list. The finally block removes the
        // handler so it does not stay registered for other tests.
        BNotification.HANDLERS.add(workbench);
        try
        {
            Helper.addToParent(logic, new BRefBooleanPoint(), "Alarm");
            Helper.raiseRefreshNotification(logic, ref);
            // With a null parent the notification carries the path of the second argument. With
            // both null nothing is raised, which is why only two arrive.
            Helper.raiseRefreshNotification(null, ref);
            Helper.raiseRefreshNotification(null, null);
        }
        finally
        {
            BNotification.HANDLERS.remove(workbench);
        }
        assertEquals(2, raised.size());
        BRefreshNotification n = (BRefreshNotification)raised.get(0);
        assertEquals("refresh", n.getNotifyType());
        // currentValue holds the slot path of the parent, /Logic, not the child that was added.
        assertEquals("slot:/Logic", n.getCurrentValue().toString());
        assertEquals("slot:/Logic/ValveRef", ((BRefreshNotification)raised.get(1)).getCurrentValue().toString());

        // The sheet's loaded content does not yet show Alarm, which was added after loadValue. It
        // appears only once the handler has processed the refresh.
        assertNull(sheet.getContent().get("Alarm"));
        new BHonNotificationHandler().handle(shell, n, null);
        assertNotNull(sheet.getContent().get("Alarm"));
    }
}
