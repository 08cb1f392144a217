/*
 * Checks the menu agent's createPointLabels command, which writes labels for snap-on modules into
 * a PDF in a chosen directory. Each test fills a network with devices and described points and
 * starts the station with it. It then takes the command from the agent's menu, sets the directory
 * chooser's answer and invokes the command. Finally it reads the PDF text with PDFBox or checks
 * what was printed and written.
 */
package com.honeywell.panelbus.ui.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.honeywell.panelbus.BPanelbusDevice;
import com.honeywell.panelbus.BPanelbusNetwork;
import com.honeywell.panelbus.enums.BPanelbusCommPort;
import com.honeywell.panelbus.enums.BPanelbusDeviceModel;
import com.honeywell.panelbus.enums.BPanelbusPointAddress;
import com.honeywell.panelbus.point.BPBSnaponIOAnalogInputProxyExt;
import com.honeywell.panelbus.point.BPBSnaponIOBinaryOutputProxyExt;
import com.honeywell.panelbus.point.BPanelbusProxyExt;
import com.honeywell.panelbus.point.BSnaponIOPanelbusBooleanWritable;
import com.honeywell.panelbus.point.BSnaponIOPanelbusNumericPoint;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.baja.control.BControlPoint;
import javax.baja.driver.BDriverContainer;
import javax.baja.naming.BOrd;
import javax.baja.sys.BStation;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.Command;
import javax.baja.ui.file.BDirectoryChooser;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PanelbusServiceMenuAgentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final BStation station = new BStation("plant");
    private final BPanelbusNetwork net = new BPanelbusNetwork();

    @After
    public void stop() {
        station.stopStation();
    }

    /**
     * The network joins the station only here, after the test has added its devices, and the
     * station starts without startComm; pin lists are read only after this.
     */
    private void start() {
        station.add("Drivers", new BDriverContainer());
        net.getPanelbusPortConfig().setPanelbusPort(BPanelbusCommPort.COM1);
        ((BDriverContainer) station.get("Drivers")).add("Panelbus", net);
        station.startStation();
    }

    private static BPanelbusDevice device(BPanelbusNetwork net, String name, BPanelbusDeviceModel model, int address) {
        BPanelbusDevice d = new BPanelbusDevice(model, address);
        net.add(name, d);
        return d;
    }

    /**
     * Works like TestBus.addPoint, but also sets the proxy description that the labels print after
     * the point name.
     */
    private static void point(BPanelbusDevice d, String name, BControlPoint p, BPanelbusProxyExt proxy, int io, String desc) {
        proxy.getPointInfo().setAddress(BPanelbusPointAddress.make(io));
        proxy.setDescription(desc);
        p.setProxyExt(proxy);
        d.getPoints().add(name, p);
    }

    /** The network's "createPointLabels" command in the agent's menu. */
    private Command labelsCommand() {
        // The menu's actions item holds submenus; the first is searched for the item labelled
        // createPointLabels, and null comes back if there is none.
        BMenu actions = ((BMenuItem) BPanelbusServiceMenuAgent.INSTANCE.makeMenu(null, net, null).get("actions")).getChildren(BMenu.class)[0];
        for (BMenuItem item : actions.getMenuItems()) {
            if (item.getText().equals("createPointLabels")) {
                return item.getCommand();
            }
        }
        return null;
    }

    private static String pdfText(File f) throws Exception {
        try (PDDocument doc = Loader.loadPDF(f)) {
            return new PDFTextStripper().getText(doc);
        }
    }

    private static int count(String text, String part) {
        // Splits on the literal text with limit -1 so trailing matches still count: splitting
        // "a.b." on "." gives three pieces, so the count is 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    public void createPointLabelsWritesTheSnaponModulesPinsIntoThePdf() throws Exception {
        BPanelbusDevice ui = device(net, "ui", BPanelbusDeviceModel.IO16UIS, 1);
        point(ui, "supplyTemp", new BSnaponIOPanelbusNumericPoint(), new BPBSnaponIOAnalogInputProxyExt(), 1, "Supply air");
        point(ui, "returnTemp", new BSnaponIOPanelbusNumericPoint(), new BPBSnaponIOAnalogInputProxyExt(), 12, "Return air");
        BPanelbusDevice uio = device(net, "uio", BPanelbusDeviceModel.IO16UIOS, 2);
        point(uio, "pump", new BSnaponIOPanelbusBooleanWritable(), new BPBSnaponIOBinaryOutputProxyExt(), 3, "");
        BPanelbusDevice relays = device(net, "relays", BPanelbusDeviceModel.IO8DORS, 5);
        device(net, "legacy", BPanelbusDeviceModel.CLIOP821, 7);
        start();
        assertTrue(ui.getPinList().getString().contains("\"name\":\"returnTemp\""));
        // A module with no points gives an empty JSON array as its pin list.
        assertEquals("[]", relays.getPinList().getString());

        // the agent's command stands in place of the default one, under the same label
        Command cmd = labelsCommand();
        // Being nested in the agent class tells this command apart from the network's default
        // command with the same label.
        assertSame(BPanelbusServiceMenuAgent.class, cmd.getClass().getEnclosingClass());

        // a file left by an earlier run is replaced
        File dir = tmp.newFolder("labels");
        File pdf = new File(dir, "105mmIO.pdf");
        // The stale text file only parses as a PDF afterwards if the command overwrote it.
        Files.write(pdf.toPath(), "old".getBytes());
        // The chooser hands this directory to the command when it asks for one.
        BDirectoryChooser.setChoice(BOrd.make("file:" + dir.getPath()));
        cmd.invoke();

        String text = pdfText(pdf);
        assertTrue(text, text.contains("supplyTemp / Supply air"));
        assertTrue(text, text.contains("returnTemp / Return air"));
        assertTrue(text, text.contains("pump"));
        // pump has an empty description, so its name stands without a separator.
        assertFalse(text, text.contains("pump /"));
        // two labels per snap-on module, the legacy module has none; the relay module's empty pin
        // list still gives its two labels, with no pin rows
        assertEquals(2, count(text, "IO16UIS"));
        assertEquals(2, count(text, "IO8DORS"));
        assertEquals(0, count(text, "CLIOP821"));
        assertEquals(14 + 15, count(text, "....."));
    }

    @Test
    public void nothingIsWrittenWhenCancelledOrWithoutSnaponModules() throws Exception {
        device(net, "legacy", BPanelbusDeviceModel.CLIOP821, 7);
        start();
        File dir = tmp.newFolder("labels");
        // System.out is captured so the printed message can be checked; the finally block puts it
        // back even when an assert fails.
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setOut(new PrintStream(shown, true));
        try {
            // A null choice acts as a cancelled chooser: nothing is printed.
            BDirectoryChooser.setChoice(null);
            labelsCommand().invoke();
            assertEquals("", shown.toString());
            BDirectoryChooser.setChoice(BOrd.make("file:" + dir.getPath()));
            // Each call to labelsCommand builds the menu anew.
            labelsCommand().invoke();
        } finally {
            System.setOut(out);
        }
        assertTrue(shown.toString().contains("labelPdf.error.nothingToCreate"));
        // Neither the cancelled run nor the run with only a legacy module writes a file.
        assertEquals(0, dir.list().length);
    }
}
