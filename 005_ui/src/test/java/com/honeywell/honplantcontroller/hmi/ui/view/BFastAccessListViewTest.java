/*
 * Drives a fast access list view through adding, removing, reordering and dropping points, checked
 * through the table model's names. Three writable points under Drivers belong to the same station
 * as the list, so they can be assigned. Two are added directly and the list is marked in sync.
 * After that, the view's own actions must mark it out of sync. The view works on the rows the
 * table has selected, and the selection follows a moved row.
 */
package com.honeywell.honplantcontroller.hmi.ui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.honeywell.honplantcontroller.hmi.enums.BHMISyncStatus;
import com.honeywell.honplantcontroller.hmi.view.BFastAccessList;
import com.tridium.workbench.ord.BComponentChooser;

import javax.baja.control.BNumericWritable;
import javax.baja.driver.BDriverContainer;
import javax.baja.space.Mark;
import javax.baja.sys.BObject;
import javax.baja.sys.BStation;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.table.TableModel;
import javax.baja.ui.transfer.TransferContext;
import javax.baja.ui.transfer.TransferEnvelope;
import javax.baja.ui.transfer.TransferFormat;

import org.junit.Test;

public class BFastAccessListViewTest
{
    @Test
    public void viewAddsRemovesMovesAndTakesDroppedPoints() throws Exception
    {
        BStation station = new BStation("fal");
        BDriverContainer drivers = new BDriverContainer();
        station.add("Drivers", drivers);
        // The points live in the list's station, which isValidToAssign requires.
        BNumericWritable[] points = new BNumericWritable[3];
        for (int i = 0; i < points.length; i++)
        {
            points[i] = new BNumericWritable();
            drivers.add("p" + i, points[i]);
        }
        BFastAccessList fal = new BFastAccessList();
        station.add("FastAccessList", fal);
        station.startStation();
        fal.addObject(points[0]);
        fal.addObject(points[1]);
        // Marked in sync here, so the out-of-sync check after the view's actions shows that they
        // changed the status.
        fal.setSyncStatus(BHMISyncStatus.inSync);

        BFastAccessListView view = new BFastAccessListView();
        view.loadValue(fal);
        TableModel model = view._table.getModel();
        assertEquals("p0 p1", names(model));

        // the chooser picks p2; picking it again adds no second row
        BComponentChooser.setChoice(points[2].getNavOrd());
        // The chooser keeps answering p2. The second add finds it already assigned and adds no
        // row, and no exception reaches the test.
        view.addObject(new BWidgetEvent());
        view.addObject(new BWidgetEvent());
        assertEquals("p0 p1 p2", names(model));

        view._table.getSelection().select(new int[]{0});
        view.removeObject(new BWidgetEvent());
        assertEquals("p1 p2", names(model));

        view._table.getSelection().select(new int[]{1});
        // Selecting row 1 (p2) and moving up gives "p2 p1". The selection follows p2 to row 0,
        // which is why the next moveDown restores "p1 p2".
        view.moveUp(new BWidgetEvent());
        assertEquals("p2 p1", names(model));
        view.moveDown(new BWidgetEvent());
        assertEquals("p1 p2", names(model));
        // a point dragged onto the table joins the list
        view._table.drop(new TransferContext(new TransferEnvelope(TransferFormat.mark, new Mark(new BObject[]{points[0]}))));
        assertEquals("p1 p2 p0", names(model));
        assertEquals(BHMISyncStatus.outOfSync, fal.getSyncStatus());
        // a selected block at the top or at the bottom stays in place, and so does its selection
        view._table.getSelection().deselectAll();
        view._table.getSelection().select(new int[]{0, 1});
        // A block already at the top cannot move up, so the order and the selected rows 0 and 1
        // stay unchanged; moveDown on rows 1 and 2 at the bottom behaves the same.
        view.moveUp(new BWidgetEvent());
        assertEquals("p1 p2 p0", names(model));
        assertArrayEquals(new int[]{0, 1}, view._table.getSelection().getRows());
        view._table.getSelection().deselectAll();
        view._table.getSelection().select(new int[]{1, 2});
        view.moveDown(new BWidgetEvent());
        assertEquals("p1 p2 p0", names(model));
        assertArrayEquals(new int[]{1, 2}, view._table.getSelection().getRows());
        station.stopStation();
    }

    /**
     * Joins column 0 of every row with single spaces, for example "p1 p2 p0"; an empty table gives
     * "".
     */
    private static String names(TableModel model)
    {
        StringBuilder sb = new StringBuilder();
        for (int row = 0; row < model.getRowCount(); row++)
        {
            sb.append(row == 0 ? "" : " ").append(model.getValueAt(row, 0));
        }
        return sb.toString();
    }
}
