/*
 * Adds a "Create Point Labels" entry behind the actions menu of a panel bus network and writes
 * printable point labels for that network's snap-on IO devices to a PDF file. doMakeMenu keeps the
 * menu the base agent builds and swaps the command of the item whose text matches the network
 * action's display name for a CreatePointLabelsCommand bound to that network. When invoked, the
 * command asks for a folder and collects the devices recursively through device folders. It builds
 * two label panes per device from the device's JSON pin list and renders them into one A4 document
 * named 105mmIO.pdf. Every label pane reads the fixed pixel sizes and lexicon fonts held as static
 * fields of the command class.
 */
package com.honeywell.panelbus.ui.menu;

import com.honeywell.panelbus.BPanelbusDevice;
import com.honeywell.panelbus.BPanelbusDeviceFolder;
import com.honeywell.panelbus.BPanelbusNetwork;
import org.json.JSONArray;
import org.json.JSONObject;
import com.tridium.pdf.BPdfBorderPane;
import com.tridium.pdf.BPdfFlowPane;
import com.tridium.pdf.BPdfGridPane;
import com.tridium.pdf.BWidgetToPdf;
import com.tridium.pdf.gx.PdfDocument;
import com.tridium.workbench.nav.BComponentMenuAgent;

import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.file.BDirectory;
import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.ExportOp;
import javax.baja.file.FilePath;
import javax.baja.gx.BBrush;
import javax.baja.gx.BColor;
import javax.baja.gx.BFont;
import javax.baja.gx.BInsets;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdTarget;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraSingleton;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.pdf.PdfOp;
import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BStation;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.CommandEvent;
import javax.baja.ui.enums.BHalign;
import javax.baja.ui.enums.BValign;
import javax.baja.ui.file.BDirectoryChooser;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;

/**
 * Registered as the preferred menu agent for the clPanelBus:PanelbusNetwork type, so the workbench
 * uses it for that type's menu.
 */
@NiagaraType
(
   agent = @AgentOn
   (
      types = "clPanelBus:PanelbusNetwork",
      defaultAgent = AgentOn.Preference.PREFERRED
   )
)
@NiagaraSingleton
@SuppressWarnings("upgrade")
public class BPanelbusServiceMenuAgent
      extends BComponentMenuAgent
{

   /*-------------------------------------------------------------
                            Fields/Props
     -------------------------------------------------------------*/
   // session
   public static final BPanelbusServiceMenuAgent INSTANCE = new BPanelbusServiceMenuAgent();

   /*-------------------------------------------------------------
                              Nre Methods
     -------------------------------------------------------------*/

   public Type getType() { return TYPE; }
   // Type handle loaded through the Baja type system; LEXICON further down is built from this
   // type's class.
   public static final Type TYPE = Sys.loadType(BPanelbusServiceMenuAgent.class);

   // Builds the regular component menu and then rewires one existing item rather than adding a new
   // one, so label, icon and position stay as the base agent made them.
   @Override
   @SuppressWarnings("unchecked")
   protected BMenu doMakeMenu(BWidget owner, BObject target, Context cx)
   {
      BMenu menu = super.doMakeMenu(owner, target, cx);
      BComponent comp;
      // When the target is a whole component space, the space's root component is the one checked
      // against the network type.
      if (target instanceof BComponentSpace)
      {
         BComponentSpace space = (BComponentSpace)target;
         comp = space.getRootComponent();
      }
      else
         comp = (BComponent) target;

      // For any other target type the untouched base menu is returned.
      if (!(comp instanceof BPanelbusNetwork))
         return menu;

      BPanelbusNetwork network = (BPanelbusNetwork)comp;

      // The base menu is expected to hold an "actions" item whose first child menu lists the
      // component's actions; if either is absent the menu is returned as built.
      BMenuItem actions = (BMenuItem)menu.get("actions");
      if (null == actions)
         return menu;

      BMenu[] actionMenu = actions.getChildren(BMenu.class);
      if (actionMenu.length == 0)
         return menu;

      // Display name of the network's createPointLabels action, read with a null context; menu
      // items are matched against it by their text.
      final String dispNameActionCreatePointLabels = BPanelbusNetwork.createPointLabels.getDefaultDisplayName(null);
      BMenuItem[] actionMenuItems = actionMenu[0].getMenuItems();
      for ( BMenuItem item : actionMenuItems )
      {
         String itemText = item.getText();
         // find the menu entry "Create Point Labels" by its display name
         if ( dispNameActionCreatePointLabels.equals( itemText ) )
         {
            // The new command copies label, icon, accelerator and description from the item's
            // existing command. Invoking the item therefore runs this command's PDF export in
            // place of the original action.
            item.setCommand( new BPanelbusServiceMenuAgent.CreatePointLabelsCommand(owner, network, item.getCommand()) );
         }
      }

      return menu;
   }

   // Menu command that turns a network's snap-on IO devices into a PDF sheet of point labels. Each
   // device yields two label panes, each covering a slice of its pin list, with a side column for
   // model, bus, station and module address. The millimetre sizes are converted to PDF points at
   // 72 per inch, so px = mm / 25.4 * 72.
   private static class CreatePointLabelsCommand extends Command
   {
      /* DIN A4 Format 210mm x 297mm, but Printer settings are in pixels so that fit in 72 dpi sizes */
      /* DIN A4 Format 8.267717 x 11.692913 inch */
      /* DIN A4 Format mm to inch conversion 25.4mm per inch*/
      /* 72 dpi internal conversion factor */
      private static final double MM_PER_INCH = 25.4;
      /**
       * Points per inch used in every mm-to-px conversion below.
       */
      private static final double DOTS_PER_INCH = 72.0;
     
      /* 70mm IO Pdf Layout */      
      private static final double WIDTH_70MM_IO_MM      = 25.4 ;
      /**
       * Worked conversion for this layout: 25.4 mm is one inch, so 72 px, and 63.5 mm is 2.5
       * inches, so 180 px.
       */
      private static final double HEIGHT_70MM_IO_MM     = 63.5 ;

      private static final double WIDTH_70MM_IO_PX      = 72;
      private static final double HEIGHT_70MM_IO_PX     = 180;
      
      /* 105mm IO Pdf Layout */
      private static final double WIDTH_105MM_IO_MM     = 25.4 ;
      /**
       * 101.6 mm is 4 inches, giving 4 * 72 = 288 px for the label height used by createLabel.
       */
      private static final double HEIGHT_105MM_IO_MM    = 101.6 ;

      private static final double WIDTH_105MM_IO_PX     = 72;
      private static final double HEIGHT_105MM_IO_PX    = 288;

      /* Inner PDF Layout */
      /* 70mm IO Pdf Layout */
      private static final double WIDTH_PIN_NUMBER_MM   = 7.239;  
      /**
       * Row height 12.7 mm is half an inch, giving 36 px. The pin number column width 7.239 mm
       * gives 7.239 / 25.4 * 72 = 20.52 px, and the point name column width 79.629 mm gives 225.72
       * px.
       */
      private static final double HEIGHT_PIN_NUMBER_POINT_NAME_MM   = 12.7 ;
      private static final double WIDTH_POINT_NAME_MM   = 79.629;  

      /**
       * These px values carry the floating-point tails of the mm-to-px arithmetic; only their
       * rounded magnitude matters for layout.
       */
      private static final double WIDTH_PIN_NUMBER_PX   = 20.520000000000003;  
      private static final double HEIGHT_PIN_NUMBER_POINT_NAME_PX   = 36 ;
      /**
       * Full width available to a point name row; getColumnGapToBeFilled subtracts the text width
       * from it.
       */
      private static final double WIDTH_POINT_NAME_PX   = 225.72000000000003;  
      
       /* Vendor and controller information Pdf Layout */
      private static final double WIDTH_HON_INFO_MM = 18.0975;
      /**
       * Vendor column width 18.0975 mm gives 51.3 px, heading height 38.1 mm gives 108 px, and
       * controller info height 63.5 mm gives 180 px.
       */
      private static final double HEIGHT_HON_INFO_MM = 38.099999999999994;
      private static final double HEIGHT_CONTR_INFO_MM = 63.5;

      private static final double WIDTH_HON_INFO_PX = 51.300000000000004;
      private static final double HEIGHT_HON_INFO_PX = 107.99999999999999;
      private static final double HEIGHT_CONTR_INFO_PX = 180;

      /* Size of the A4 page */
      private static final double WIDTH_DINA4_MM   = 210.000  ;
      /**
       * A4 in millimetres; the inch values below are these divided by 25.4 and are the page size
       * handed to PdfOp.
       */
      private static final double HEIGHT_DINA4_MM  = 297.000 ;

      /**
       * 210 / 25.4 = 8.2677 inches wide and 297 / 25.4 = 11.6929 inches tall.
       */
      private static final double WIDTH_DINA4_INCH     = 8.267716535433072  ;
      private static final double HEIGHT_DINA4_INCH    = 11.692913385826772  ;   

      /* Frequently used font in pdf*/
      private static final BFont deviceHeaderFont = BFont.make(BPanelbusServiceMenuAgent.LEXICON.getText("labelPdf.font.header.bus.cont.module"));
      /**
       * Fonts are parsed from lexicon text when this nested class first initializes, reading the
       * outer class's LEXICON. A lexicon entry that does not parse as a font fails that
       * initialization.
       */
      private static final BFont headerFontName = BFont.make(BPanelbusServiceMenuAgent.LEXICON.getText("labelPdf.font.header.Name.Honeywell"));
      private static final BFont headerFontMedium = BFont.make(BPanelbusServiceMenuAgent.LEXICON.getText("labelPdf.font.header.medium.device.info"));
      private static final BFont normalFont = BFont.make(BPanelbusServiceMenuAgent.LEXICON.getText("labelPdf.font.normal"));
      private static final BFont labelFontMedium = BFont.make(BPanelbusServiceMenuAgent.LEXICON.getText("labelPdf.font.normal.medium.lanel.names"));
  

      /**
       * Network chosen from the menu; doInvoke reads its devices, port configuration and ancestor
       * station from it.
       */
      protected final BPanelbusNetwork panelbusNetwork;
       
      /**
       * Only the presentation of the wrapped command is copied; the wrapped command itself is not
       * kept.
       */
      public CreatePointLabelsCommand(BWidget owner, BPanelbusNetwork network, Command command)
      {
         super
              (
                 owner,
                 command.getLabel(),
                 command.getIcon(),
                 command.getAccelerator(),
                 command.getDescription()
              );

         panelbusNetwork = network;
      }

      /*---------------------------------------------------------

         DoInvoke method implementation for user defined menu

      ------------------------------------------------------------*/
      @Override
      public CommandArtifact doInvoke(CommandEvent event) throws Exception
      {
         // Runs the whole export in one try block. Any exception raised while choosing the folder,
         // parsing pin JSON, building labels or writing the file ends in the same logged error
         // dialog. The method returns null on every path.
         try 
         {
            // Slots are loaded before the network's children and properties are read.
            panelbusNetwork.loadSlots();
            //Open a directory chooser to get the path to store pdf file
            BOrd directoryOrd = BDirectoryChooser.show( getOwner() );
            // A cancelled directory chooser returns null, and the command then ends without
            // writing anything.
            if ( directoryOrd == null ) { return null; }
            
            // The chosen ord must resolve to a BDirectory; the cast throws otherwise, and the
            // catch block reports that.
            BDirectory directory = (BDirectory)directoryOrd.resolve().get();
            FilePath fpDirectory = directory.getFilePath();

            // All label panes and spacer labels go into this one flow pane, which is later
            // rendered as one multi-page document.
            BPdfFlowPane flowPane105mmIO =  new BPdfFlowPane();
         
            int row105mmIO = 0;
            // createPdfFor105mmIO becomes true as soon as one device is processed and decides
            // whether a file is written at all.
            boolean newPage105mmIO = false, createPdfFor105mmIO = false;


            // Device list in child order, with the contents of device folders inserted
            // depth-first.
            List<BPanelbusDevice> panelbusDevices = getPanelbusDevices(panelbusNetwork);

            if ( LOG.isLoggable( Level.INFO ) )
            {
               LOG.info( MessageFormat.format( "{0}.{1}.doInvoke   panelbusNetwork[{2}] panelbusDevices.len[{3}]", 
                  TYPE.getTypeName(), getClass().getSimpleName(), panelbusNetwork.getSlotPath().toDisplayString(), panelbusDevices.size() ) );
            }


            for (BPanelbusDevice panelbusDevice: panelbusDevices)
            {
               // The device's pin list property holds a JSON array string; a malformed string
               // makes the JSONArray constructor throw, which ends the export in the catch block.
               panelbusDevice.loadSlots();
               String pinList = panelbusDevice.getPinList().getString();
               JSONArray jsonPinList = new JSONArray(pinList);

               String logMsgPrefix = MessageFormat.format( "{0}.{1}.doInvoke", TYPE.getTypeName(), getClass().getSimpleName() );
               if ( LOG.isLoggable( Level.INFO ) )
               {
                  LOG.info( MessageFormat.format( "{0}     panelbusDevice[{1}].slotPath[{2}]",
                     logMsgPrefix, panelbusDevice.getDisplayName(null), panelbusDevice.getSlotPath().toDisplayString() ) );
               }

               //Devices with more than 8 pins (105mm IO) get a label for each of its module connectors
               int startIndex1 = 0 ;
               // Default pin slices for lists of up to 8 pins: pins 0 to 3 on the first label and
               // 4 to 7 on the second.
               int endIndex1 = 4 ;
               int startIndex2 = 4 ;
               int endIndex2 = 8 ;
               // A list of more than 8 pins switches to slices 0 to 7 and 8 to 15; pins past index
               // 15 appear on no label.
               if (jsonPinList.length() > 8)
               {
                  startIndex1 = 0 ;
                  endIndex1 = 8 ;
                  startIndex2 = 8 ;
                  endIndex2 = 16 ;                  
               }

               // Cleared here at the start of the next device after the counter below set it.
               if (newPage105mmIO == true)
               {
                  newPage105mmIO = false;
               }

               // The first slice becomes one label; the model text, device address and the network
               // port's string form are shared by both labels of the device.
               BPdfBorderPane gridPaneLabel = createLabel(jsonPinList, startIndex1, endIndex1, panelbusDevice.getModel().toString(), panelbusDevice.getDeviceAddress(), panelbusNetwork.getPanelbusPortConfig().getPanelbusPort().toString());
               flowPane105mmIO.add(null, gridPaneLabel);

               // A single-space label in normal font separates consecutive label panes inside the
               // flow pane.
               BLabel space = new BLabel(" ",normalFont, BHalign.left);
               flowPane105mmIO.add(null, space);

               gridPaneLabel = createLabel(jsonPinList, startIndex2, endIndex2, panelbusDevice.getModel().toString(), panelbusDevice.getDeviceAddress(), panelbusNetwork.getPanelbusPortConfig().getPanelbusPort().toString());
               flowPane105mmIO.add(null, gridPaneLabel);

               space = new BLabel(" ",normalFont, BHalign.left);
               flowPane105mmIO.add(null, space);
               
               createPdfFor105mmIO = true;

               // Counts devices in blocks of eight, setting newPage105mmIO after each eighth
               // device.
               row105mmIO++;
               if (row105mmIO >= 8 )
               {
                  row105mmIO = 0;
                  newPage105mmIO = true;
               }
            }
            
            // No snap-on IO devices were found under the network, so an error dialog is shown and
            // no file is created.
            if ( ! createPdfFor105mmIO ) //Empty Label
            {
               BDialog.error( getOwner(), BPanelbusServiceMenuAgent.LEXICON.getText( "labelPdf.error.nothingToCreate" ) );
               return null;
            }

            // The network's resolved absolute ord is the target handed to ExportOp for the render.
            OrdTarget dummyTarget = panelbusNetwork.getAbsoluteOrd().resolve();
            BFileSystem fileSystem = BFileSystem.INSTANCE;

            if (createPdfFor105mmIO == true)
            {
               // The output name is fixed, so a later run in the same folder replaces the earlier
               // file.
               FilePath filePath105mmIO = fpDirectory.merge("105mmIO.pdf");
               // An existing file is deleted first so makeFile creates a fresh one.
               if ( null != fileSystem.findFile(filePath105mmIO) )
               {
                  fileSystem.delete( filePath105mmIO );
               }
               BIFile pdfFile105mmIO = fileSystem.makeFile(filePath105mmIO);
               OutputStream outStreamFor105mmIO = pdfFile105mmIO.getOutputStream();

               // The PDF document writes directly to the file's output stream; the stream is
               // flushed and closed after rendering.
               PdfDocument doc105mmIO = new PdfDocument(outStreamFor105mmIO);

               BWidgetToPdf exporter105mmIO = new BWidgetToPdf();
               
               // Width is fixed to one label's pixel width while the current height is kept,
               // before the flow pane is laid out for rendering.
               flowPane105mmIO.setSize(WIDTH_105MM_IO_PX, flowPane105mmIO.getHeight());
               //Fill Multiple pages 
               exporter105mmIO.renderDocument(flowPane105mmIO, doc105mmIO, PdfOp.make(ExportOp.make(dummyTarget, outStreamFor105mmIO), WIDTH_DINA4_INCH, HEIGHT_DINA4_INCH));
               outStreamFor105mmIO.flush();
               outStreamFor105mmIO.close();                  
            }
         } 
         catch(Exception e) 
         {
            // The log entry and the dialog use the same missing-drivers text for every kind of
            // exception caught here.
            if ( LOG.isLoggable( Level.INFO ) )
            {
               LOG.info( MessageFormat.format( "{0}.{1}.doInvoke missing drivers", TYPE.getTypeName(), getClass().getSimpleName() ) );
            }
            BDialog.error( getOwner(), BPanelbusServiceMenuAgent.LEXICON.getText( "labelPdf.error.missingDrivers" ) );
         }
         
         return null;
      }

      
      
      /*---------------------------------------------------------

         Return all snap-on IO PanelbusDevices below the given component, including device folders

      ------------------------------------------------------------*/
      private List<BPanelbusDevice> getPanelbusDevices(BComponent parent)
      {

         // Loads and leases the parent before reading its children so they are present for the
         // scan.
         parent.loadSlots();
         parent.lease(1);
         List<BPanelbusDevice> snapOnIODevices = new ArrayList<>();
 
         for( BComponent comp : parent.getChildComponents() )
         {
            // Only devices whose model reports snap-on IO are collected; other devices are
            // skipped.
            if ( comp instanceof BPanelbusDevice )
            {
               if (( (BPanelbusDevice)comp).getModel().isSnaponIOModel())
               {
                  snapOnIODevices.add((BPanelbusDevice)comp);
               }
            } 
            else if ( comp instanceof BPanelbusDeviceFolder )
            {
               // Device folders are searched recursively, so devices at any folder depth are
               // included.
               snapOnIODevices.addAll(getPanelbusDevices(comp));
            }
         }
         
         return snapOnIODevices;
      }

      
      
      /*---------------------------------------------------------

         Return label according to platform sizes pixels

      ------------------------------------------------------------*/
      private BPdfBorderPane createLabel(JSONArray jsonPinList, int startIndex, int endIndex,  String mdlName, int address, String busInfo)
      {

         // configure the grid pane
         BPdfBorderPane pdfBorderPane = new BPdfBorderPane ();
        // Builds one label pane of 72 x 288 px. An outer unbordered pane with 5 px padding holds a
        // grid, which holds a light-gray bordered pane. That pane holds a three-column grid: pin
        // numbers, point names, and the info column. The pin rows are filled by
        // getPointLabelInformation.
        pdfBorderPane.setBorder(BBorder.none);
        pdfBorderPane.setSize(WIDTH_105MM_IO_PX, HEIGHT_105MM_IO_PX);
        
        BPdfBorderPane pdfBorderPane1 = new BPdfBorderPane ();
        // The four edge specs all use a light-gray solid brush; the second and third use width 0.9
        // and the first and fourth use 1.1.
        pdfBorderPane1.setBorder(BBorder.make(1.1, 1, BBrush.makeSolid(BColor.lightGray), 0.9,  1, BBrush.makeSolid(BColor.lightGray), 0.9, 1, BBrush.makeSolid(BColor.lightGray), 1.1,  1, BBrush.makeSolid(BColor.lightGray)));
        pdfBorderPane1.setSize(WIDTH_105MM_IO_PX, HEIGHT_105MM_IO_PX);
        pdfBorderPane1.setPadding(  BInsets.make( 0.0 ) );
        pdfBorderPane1.setMargin(  BInsets.make( 0.0 ) );
            
        BPdfGridPane mainOuterGridPane1 = new BPdfGridPane();

        mainOuterGridPane1.setSize(WIDTH_105MM_IO_PX, HEIGHT_105MM_IO_PX);

        BPdfGridPane mainOuterGridPane = new BPdfGridPane();
        mainOuterGridPane.setSize(WIDTH_105MM_IO_PX, HEIGHT_105MM_IO_PX);
        // Three columns, filled in order pin numbers, point names, info pane; the add order at the
        // end of this method decides the column positions.
        mainOuterGridPane.setColumnCount(3);
             
        mainOuterGridPane.setRowGap(0.0);
        mainOuterGridPane.setColumnGap(0.0);
             
       
        //Begin ------------------left Hand side  ------------------ 
        //Create a pin list with 1 column, horizontal and vertical gap 0 
        BPdfGridPane pinNumberGridPane = new BPdfGridPane();
        pinNumberGridPane.setSize(WIDTH_PIN_NUMBER_PX, HEIGHT_PIN_NUMBER_POINT_NAME_PX);

        pinNumberGridPane.setRowGap(0.0);
        pinNumberGridPane.setColumnGap(0.0);
        pinNumberGridPane.setColumnCount(1); 
        pinNumberGridPane.setUniformColumnWidth(true);
        // Pin numbers align to the top of their row so they line up with the first line of a
        // wrapped name.
        pinNumberGridPane.setRowAlign(BValign.top);
             
        //Middle 
        BPdfGridPane pointNameGridPane = new BPdfGridPane();
        pointNameGridPane.setSize(WIDTH_POINT_NAME_PX, HEIGHT_PIN_NUMBER_POINT_NAME_PX);

        pointNameGridPane.setRowGap(0.0);
        pointNameGridPane.setColumnCount(1); 
        pointNameGridPane.setUniformColumnWidth(true);
        //End ------------------left Hand side  table------------------ 
             
             
        //Right Hand side Begin----------------------------------------------------
        BPdfBorderPane honCtrlInfoGridPane1 = new BPdfBorderPane();
        honCtrlInfoGridPane1.setPreferredSize(WIDTH_HON_INFO_PX, HEIGHT_105MM_IO_PX);
        // Only the last of the four edge specs has a width and brush, giving the info column a
        // single light-gray line against the point names.
        honCtrlInfoGridPane1.setBorder(BBorder.make( 0.0, 0, BBrush.NULL, 0.0 , 0, BBrush.NULL, 0.0, 0, BBrush.NULL, 1.1,  1, BBrush.makeSolid(BColor.lightGray)) );
        honCtrlInfoGridPane1.setPadding(  BInsets.make( 0.0 ) );
        honCtrlInfoGridPane1.setMargin(  BInsets.make( 0.0 ) );

        BPdfGridPane honCtrlInfoGridPane = new BPdfGridPane();
        honCtrlInfoGridPane.setPreferredSize(WIDTH_HON_INFO_PX, HEIGHT_105MM_IO_PX);

        // Row coloring is turned on for the info column, which holds the heading grid and the
        // controller grid as its two rows.
        honCtrlInfoGridPane.setColorRows(true);
        honCtrlInfoGridPane.setColumnCount(1);
        honCtrlInfoGridPane.setColumnGap(0.0);
        honCtrlInfoGridPane.setUniformColumnWidth(true);
             
             
        //Create vendor heading in grid with 2x1 rows and columns respectively
        BPdfGridPane honInfoGridPane = new BPdfGridPane();
        honInfoGridPane.setSize(WIDTH_HON_INFO_PX, HEIGHT_HON_INFO_PX);
             
        honInfoGridPane.setColumnGap(0.0);
        honInfoGridPane.setColumnCount(1);
        honInfoGridPane.setRowGap(0.0);
        honInfoGridPane.setUniformColumnWidth(true);
             
        BLabel honeywellText = new BLabel( "Honeywell", headerFontName,BHalign.center );
        // White text on the colored heading row.
        honeywellText.setForeground( BBrush.makeSolid(BColor.white));
        honeywellText.setPadding( BInsets.make( 1.5 ) );
        honInfoGridPane.add ( null, honeywellText );
             
        //Module Name comes here
        int mdlIndex = mdlName.lastIndexOf('(');
        // The model text is cut before its last '('. With no '(' or a '(' at position 0 the full
        // text is kept; for example "AB12 (x)" becomes "AB12 " and is shown as "  AB12 ".
        if (mdlIndex <= 0 )
        {
           mdlIndex = mdlName.length();  
        }
        BLabel deviceName = new BLabel( "  " + mdlName.substring(0, mdlIndex), deviceHeaderFont,BHalign.center );
        deviceName.setPadding( BInsets.make( 1.2 ) );
        honInfoGridPane.add ( null, deviceName );

        //Create Ctr Information Grid
        BPdfGridPane ctrlInFoGridPane = new BPdfGridPane();
        ctrlInFoGridPane.setSize(WIDTH_HON_INFO_PX, HEIGHT_CONTR_INFO_PX);
        ctrlInFoGridPane.setColumnCount(1);
        ctrlInFoGridPane.setRowGap(0.0);
        ctrlInFoGridPane.setColumnGap(0.0);
             
        //Create BUS information and value on 1 x 2 grid          
        BPdfGridPane ctrlInFoGridPaneBus = new BPdfGridPane();
        ctrlInFoGridPaneBus.setColumnCount(2);
             
        BLabel busLabel = new BLabel(" BUS:", deviceHeaderFont, BHalign.left);
        busLabel.setPadding( BInsets.make( 0.5 ) );
        ctrlInFoGridPaneBus.add(null, busLabel);
          
        //Use the part after the last '_' as bus name
        int busIndex = busInfo.lastIndexOf('_');
        BLabel busName;
        if (busIndex <= 0 )
        {
           busName = new BLabel(busInfo, headerFontMedium, BHalign.left);
        }
        else
        {
           busName = new BLabel(busInfo.substring(busIndex+1, busInfo.length()), headerFontMedium, BHalign.left);
        }
        busName.setPadding( BInsets.make( 0.5 ) );
        ctrlInFoGridPaneBus.add(null, busName);
             
        //Add Grid 1x2 for Bus and its number
        ctrlInFoGridPane.add(null, ctrlInFoGridPaneBus);
             
        //Contr comes here
        BLabel modelN = new BLabel(" Contr:", deviceHeaderFont, BHalign.left);
        ctrlInFoGridPane.add(null, modelN);

        //Add station name 
        String fullStationName = stationName(panelbusNetwork.getParent());
        String stationName;
        // Names longer than 12 characters are cut to their first 10, so a 13-character name shows
        // 10 characters while a 12-character name shows in full.
        if (fullStationName.length() > 12)
        {
           stationName = fullStationName.substring(0, 10);
        }
        else
        {
           stationName = fullStationName;
        }
        //Add station name 
        BLabel stationNameLabel = new BLabel(" "+stationName, headerFontMedium, BHalign.left);
        ctrlInFoGridPane.add(null, stationNameLabel);
             
        //Module comes here 1x2 for Module and value
        BPdfGridPane ctrlInFoGridPaneModule = new BPdfGridPane();
        ctrlInFoGridPaneModule.setColumnCount(2);
             
        BLabel deviceM = new BLabel(" Module:", deviceHeaderFont, BHalign.left);
        ctrlInFoGridPaneModule.add(null, deviceM);

        BLabel deviceAddress = null;
        // A negative device address is shown as "NA".
        if (address < 0 )
        {
              deviceAddress = new BLabel("NA", headerFontMedium, BHalign.left);
        }
        else
        {
              deviceAddress = new BLabel(String.valueOf(address), headerFontMedium, BHalign.left);
        }
        ctrlInFoGridPaneModule.add(null, deviceAddress);
             
        ctrlInFoGridPane.add(null, ctrlInFoGridPaneModule);
             
             
        // Fills the pin-number and point-name grids for pins startIndex up to endIndex - 1,
        // stopping early at the end of the pin list.
        getPointLabelInformation(jsonPinList, startIndex, endIndex, pinNumberGridPane, pointNameGridPane);
             
         //Right Hand side Begin
         honCtrlInfoGridPane.add( null, honInfoGridPane );
         honCtrlInfoGridPane.add(null, ctrlInFoGridPane);
         //Right Hand Side End

         mainOuterGridPane.add( null, pinNumberGridPane );
         mainOuterGridPane.add( null, pointNameGridPane );
         honCtrlInfoGridPane1.setContent(honCtrlInfoGridPane);
         mainOuterGridPane.add( null, honCtrlInfoGridPane1);
         pdfBorderPane1.setContent(mainOuterGridPane);
         mainOuterGridPane1.add(null, pdfBorderPane1);
         pdfBorderPane.setContent(mainOuterGridPane1);        
         // The 5 px padding on the outer pane spaces adjacent labels in the flow pane.
         pdfBorderPane.setPadding( BInsets.make( 5.0 ) );
         return pdfBorderPane;
      }

      
      /*---------------------------------------------------------

         Return the pin information and total information by adding pin no, point name and description

      ------------------------------------------------------------*/
      private void getPointLabelInformation(JSONArray jsonPinList, int startIndex, int endIndex, BPdfGridPane pinNumberGridPane, BPdfGridPane pointNameGridPane)
      {
         // Each pin gets a two-column row whose column gap is the row width minus the name's text
         // width, so the empty right cell pushes the row out to the full name width. Labels for
         // 8-pin devices place the pin number beside a two-line name inside the name grid. Larger
         // devices put the number in the separate pin-number grid and use a single line.
         for (int index = startIndex; index < endIndex && index < jsonPinList.length(); index++  )
         {
            BPdfGridPane pointNameWithColumnGapGridPane = new BPdfGridPane();
            pointNameWithColumnGapGridPane.setColorRows(false);
            pointNameWithColumnGapGridPane.setColumnCount(2);
            pointNameWithColumnGapGridPane.setSize(WIDTH_POINT_NAME_PX, HEIGHT_PIN_NUMBER_POINT_NAME_PX);
           
            JSONObject jsonPin = jsonPinList.getJSONObject(index);
            // Each pin object must have "ident", "name" and "desc" string entries; a missing key
            // makes getString throw.
            String pinIdent = jsonPin.getString("ident");
            String pointName = jsonPin.getString("name").trim();
            String description = jsonPin.getString("desc").trim();
           
            StringBuilder pinNumber = new StringBuilder();
            // Only the digits of the identifier are kept, so "DI3" yields "3" and "X1Y2" yields
            // "12".
            for (int i = 0; i < pinIdent.length(); i++) 
            {
                char c = pinIdent.charAt(i);
                if (Character.isDigit(c)) 
                {
                   pinNumber.append(c);
                }
            }
            String pinNum = pinNumber.toString();
             
            if (pointName.isEmpty())
            {
               // A blank point name is printed as a dotted placeholder so the row is not empty.
               pointName = ".....";
            }
            String finalPointDispName = pointName;
         
            // Append the description if present
            if (!description.isEmpty()) 
            {
              // Name and description are joined as "name / desc"; with an empty description only
              // the name is shown.
              finalPointDispName = pointName + " / " + description;
            }
            // add space between pin number and name
            BLabel identNum ;
            // Pin numbers above 8 get three trailing spaces and others five, so "  12   " and "  3
            // " keep the name column starting at a similar offset. An identifier with no digits
            // gives an empty string and parseInt throws.
            if (Integer.parseInt(pinNum) > 8)
            {
               //105mmIO
               identNum = new BLabel("  "+pinNum + "   ",normalFont,BHalign.left); 
            }
            else
            {
               //70mmIO
               identNum = new BLabel("  "+pinNum + "     ",normalFont,BHalign.left); 
            }
            identNum.setPadding( BInsets.make( 0.0 ) );
            
            BGridPane numberAndNamePane = new BGridPane(2);
            numberAndNamePane.setRowAlign(BValign.top);
            numberAndNamePane.setRowGap(0.0);
            numberAndNamePane.setColumnGap(0.0);
            
            // The layout is chosen by list length, matching the slice choice in doInvoke: up to 8
            // pins takes the two-line branch.
            if ( jsonPinList.length() <= 8 )
            {
               //70mmIO
               String firstLine = null, secondLine = null;
               
               BGridPane twoLineLabelPane = new BGridPane(1);
               twoLineLabelPane.setRowGap(0.0);
               twoLineLabelPane.setColumnGap(0.0);
               
               firstLine = finalPointDispName;
               // Text over 64 characters is split: the first 64 go on line one and up to 64 more
               // on line two. For a 150-character text, line one is characters 0 to 63, line two
               // is 64 to 127, and the last 22 are dropped.
               if (finalPointDispName.length() > 64)
               {
                  firstLine = finalPointDispName.substring(0, 64);
                  if (finalPointDispName.length() > 128)
                  {
                     secondLine = finalPointDispName.substring(64, 128);
                  }
                  else
                  {
                     secondLine = finalPointDispName.substring(64);
                  }
                  
               }
               
               numberAndNamePane.add( null, identNum );
               
               BLabel nameFirstLine = new BLabel(firstLine, labelFontMedium,BHalign.left); 
               nameFirstLine.setPadding( BInsets.make( 0.0 ) );
               
               if ( secondLine != null )
               {
                  BLabel nameSecondLine = new BLabel(secondLine, labelFontMedium,BHalign.left); 
                  nameSecondLine.setPadding( BInsets.make( 0.0 ) );               
                  twoLineLabelPane.add ( null, nameFirstLine );
                  twoLineLabelPane.add ( null, nameSecondLine );
               }
               else
               {
                 // A short name still gets a blank second line so every pin row has the same
                 // two-line height.
                 BLabel nameSecondLine = new BLabel("        ", labelFontMedium,BHalign.left); 
                 nameSecondLine.setPadding( BInsets.make( 0.0 ) );
                 twoLineLabelPane.add ( null, nameFirstLine );
                 twoLineLabelPane.add ( null, nameSecondLine );             
               }
               
               numberAndNamePane.add( null, twoLineLabelPane );
               pointNameWithColumnGapGridPane.add( null, numberAndNamePane );
               
               BLabel emptyLabel = new BLabel("", labelFontMedium, BHalign.right);
               pointNameWithColumnGapGridPane.add(null, emptyLabel);
               
              // The gap is based on the first line only, even when a second line is present.
              pointNameWithColumnGapGridPane.setColumnGap(getColumnGapToBeFilled(WIDTH_POINT_NAME_PX, nameFirstLine, labelFontMedium));
              pointNameGridPane.add( null, pointNameWithColumnGapGridPane );
            }
            else 
            {
               //105 mmIO
               //Truncate the point name if its size is larger than available place
               if (finalPointDispName.length() > 64 )
               {
                   // Single-line layout: text past 64 characters is dropped.
                   finalPointDispName = finalPointDispName.substring(0, 64);
               }
               BLabel name = new BLabel(finalPointDispName,labelFontMedium,BHalign.left); 
               BLabel emptyLabel = new BLabel("",labelFontMedium,BHalign.right);
               pinNumberGridPane.add( null, identNum );
               pointNameWithColumnGapGridPane.add( null, name );
               pointNameWithColumnGapGridPane.add(null, emptyLabel);
               
               // For example, with a name 100 px wide the gap is 225.72 - 100 = 125.72 px.
               pointNameWithColumnGapGridPane.setColumnGap(getColumnGapToBeFilled(WIDTH_POINT_NAME_PX,name, labelFontMedium));
               pointNameGridPane.add( null, pointNameWithColumnGapGridPane );
            }
         } 
      }

      /*---------------------------------------------------------

         Return station Name

      ------------------------------------------------------------*/
      private String stationName(BComplex comp)
      {
         // Walks up parents until a BStation is reached and returns its station name; the network
         // is expected to sit below a station.
         if (comp instanceof BStation) 
         {
            return  ((BStation)comp).getStationName();  
         }
         else
         {
           return stationName(comp.getParent());
         }
      }

      /*---------------------------------------------------------

         Return ColumnGap to fill the border 

      ------------------------------------------------------------*/
      private double getColumnGapToBeFilled(double totalWidth, BLabel label, BFont font)
      {
         // Sums the font width of each character of the label text and subtracts it from
         // totalWidth. The result is negative when the text is wider than totalWidth.
         double width = 0;
         for ( int i = 0; i < label.getText().length(); i++ )
         {
            width += font.width(label.getText().charAt(i));
         }
         return totalWidth - width;
      }

      /*---------------------------------------------------------

         Return small label which is not being used 

      ------------------------------------------------------------*/
      private BPdfBorderPane createLabelSmall(double labelWidthPixel, double labelHeightPixel, String devName, JSONArray jsonPinList, int startIndex, int endIndex, String ModelName, String Address, String BusName)
      {

         // configure the grid pane
         BPdfBorderPane pdfBorderPane = new BPdfBorderPane ();
         // Builds a single-column label of the given pixel size. On top is a row with a
         // three-column info grid next to the heading grid, and below it a grid of pin rows. Rows
         // alternate dark and light gray backgrounds by pin index.
         pdfBorderPane.setBorder(BBorder.none);
         pdfBorderPane.setSize(labelWidthPixel, labelHeightPixel);
         // create a single column grid pane
         BPdfGridPane mainOuterGridPane = new BPdfGridPane();
         mainOuterGridPane.setSize(labelWidthPixel, labelHeightPixel);
         mainOuterGridPane.setColumnCount(1);
         BPdfGridPane gridPaneLabel = new BPdfGridPane();
         gridPaneLabel.setPreferredSize(labelWidthPixel, labelHeightPixel);
         gridPaneLabel.setColumnCount(2);
         gridPaneLabel.setRowGap(0.0);
     
         BPdfGridPane honCtrlInfoGridPane = new BPdfGridPane();
         honCtrlInfoGridPane.setColumnCount(2);
         honCtrlInfoGridPane.setRowGap(0.0);

         BPdfGridPane gridPaneHeader = new BPdfGridPane();
         gridPaneHeader.setColumnCount(1);
         gridPaneHeader.setColorRows(false);
         gridPaneHeader.setRowGap(0.0);

         //Create vendor heading in grid with 2x1 rows and columns respectively
         BPdfGridPane honInfoGridPane = new BPdfGridPane();
         honInfoGridPane.setColumnCount(1);
         honInfoGridPane.setRowGap(1.0);
         honInfoGridPane.setColumnGap(1.0);
     
         BLabel honeywellText = new BLabel( "Honeywell", deviceHeaderFont,BHalign.center );
         honeywellText.setForeground( BBrush.makeSolid(BColor.white));
         honeywellText.setPadding( BInsets.make( 0.5 ) );
         honInfoGridPane.add ( null, honeywellText );
     
         //Module Name comes here
         BLabel deviceName = new BLabel(devName, deviceHeaderFont,BHalign.center );
         deviceName.setPadding( BInsets.make( 0.5 ) );
         honInfoGridPane.add ( null, deviceName );

         //Create Ctr Information Grid
         BPdfGridPane ctrlInFoGridPane = new BPdfGridPane();
         // Three columns: the first row holds the BUS, Contr and Module headings, and the next row
         // holds their values in the same order.
         ctrlInFoGridPane.setColumnCount(3);
         ctrlInFoGridPane.setRowGap(1.0);
         ctrlInFoGridPane.setColumnGap(1.0);
     
         //Create BUS information and value on 3 column grid     
         BLabel bus = new BLabel("BUS:", deviceHeaderFont,BHalign.left );

         ctrlInFoGridPane.add ( null, bus );
     
         BLabel controller = new BLabel("Contr:", deviceHeaderFont,BHalign.left );
         ctrlInFoGridPane.add ( null, controller );

         BLabel module = new BLabel("Module:", deviceHeaderFont,BHalign.left );
         ctrlInFoGridPane.add ( null, module );
     
         //Bus comes here
         BLabel busName = new BLabel(BusName, normalFont,BHalign.left );
         ctrlInFoGridPane.add ( null, busName );

         //Contr comes here
         int iindex =  ModelName.lastIndexOf('(');
         // Here a missing '(' or one at position 0 sets the cut to 0, so substring(0, 0) yields an
         // empty model text; "AB12 (x)" yields "AB12 ".
         if (iindex <= 0 )
         {
            iindex=0;
         }
         BLabel modelName = new BLabel(ModelName.substring(0,iindex), deviceHeaderFont,BHalign.left );
         ctrlInFoGridPane.add ( null, modelName );

         //Module comes here
         int jindex =  Address.lastIndexOf('(');
         // The address text is cut at its last '(' by the same rule, so a text without '(' is
         // shown empty.
         if (jindex <= 0 )
         {
            jindex=0;
         }

         BLabel deviceAddress = new BLabel(Address.substring(0,jindex), normalFont, BHalign.left );
         deviceAddress.setValign(BValign.bottom);
         ctrlInFoGridPane.add(null, deviceAddress);
     
         for (int index = startIndex; index < endIndex && index < jsonPinList.length(); index++  )
         {
            BPdfGridPane gridPanePinList = new BPdfGridPane();
            gridPanePinList.setColumnCount(2);
            JSONObject jsonPin = jsonPinList.getJSONObject(index);
            String pinIdent = jsonPin.getString("ident");
            String pinName = jsonPin.getString("name");
            String description = jsonPin.getString("desc");
         
            String pinNum = "";
            for (int i = 0; i < pinIdent.length(); i++) 
            {
                char c = pinIdent.charAt(i);
                if (Character.isDigit(c)) 
                {
                   // Digits of the identifier are collected as in getPointLabelInformation, here
                   // by string concatenation.
                   pinNum = pinNum+c;
                }
            }
         
            if (pinName.isEmpty())
            {
                  // Empty names read "Not Configured"; the description is appended with no
                  // separator.
                  pinName = "Not Configured";
            }
            String finalName = pinName + description;

            String s = "";
            // Pads the text with spaces up to 30 characters, so a 22-character text gets 8 spaces
            // and a text of 30 or more gets none.
            for (int i = 0; i < 30-finalName.length(); i++)
            {
                  s = s + " ";
            }

            BLabel identNum = new BLabel(pinNum,normalFont,BHalign.left); 
            // Even indexes get dark gray and odd indexes light gray, on both the number and the
            // name cell of a row.
            if (index%2 == 0)
            {
               identNum.setBackground(BBrush.makeSolid(BColor.darkGray));
            }
            else
            {
               identNum.setBackground(BBrush.makeSolid(BColor.lightGray));
            }
            identNum.setPadding( BInsets.make( 0.0 ) );
            gridPanePinList.add( null, identNum );
         
            BLabel name = new BLabel(finalName + s,normalFont,BHalign.left); 
            if (index%2 == 0)
            {
               name.setBackground(BBrush.makeSolid(BColor.darkGray));
            }
            else
            {
               name.setBackground(BBrush.makeSolid(BColor.lightGray));
            }
            gridPanePinList.add( null, name );
            gridPaneLabel.add( null, gridPanePinList );
         } 

         //Right Hand side Begin
         gridPaneHeader.add( null, honInfoGridPane );
         honCtrlInfoGridPane.add(null, ctrlInFoGridPane);
         honCtrlInfoGridPane.add(null, gridPaneHeader);
         //Right Hand Side End

         mainOuterGridPane.add( null, honCtrlInfoGridPane );
         mainOuterGridPane.add( null,  gridPaneLabel);
         pdfBorderPane.setContent( mainOuterGridPane);        
         pdfBorderPane.setPadding( BInsets.make( 5.0 ) ); 
         return pdfBorderPane;
      }
   }
   
   // Lexicon of this type's module, read for the font specs and the error dialog texts.
   private static final Lexicon LEXICON = Lexicon.make( BPanelbusServiceMenuAgent.TYPE.getTypeClass() );

   // Logger shared by the agent and its command; doInvoke logs only when INFO is enabled.
   private static final Logger LOG = Logger.getLogger( "clPanelBus" );

};
