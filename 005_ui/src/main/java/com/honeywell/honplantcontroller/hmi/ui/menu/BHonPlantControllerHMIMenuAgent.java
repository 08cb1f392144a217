/*
 * Adds file-driven firmware and language updates to the HMI service's context menu. doMakeMenu
 * swaps the two matching action commands for subclasses of FileUpdateHMICommand. Each of these
 * asks the user for a file and reads an ident string from the file's content. If the ident has the
 * expected prefix, it asks the service to start a copy, then streams the file to it in Base64
 * chunks. Every step reports its status as the string "SUCCESS" or as an error text, which is
 * shown in a dialog. After a firmware copy succeeds, the service is asked to run the update. When
 * the service is set not to take firmware from the file system, the firmware command skips file
 * selection altogether.
 */
package com.honeywell.honplantcontroller.hmi.ui.menu;

import com.honeywell.honplantcontroller.hmi.service.BHonPlantControllerHMI;
import com.honeywell.honplantcontroller.hmi.utils.BHMIFirmwareDownloadConfig;
import com.tridium.workbench.nav.BComponentMenuAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraSingleton;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.FileUtil;
import javax.baja.space.BComponentSpace;
import javax.baja.sys.BComponent;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BMenu;
import javax.baja.ui.BMenuItem;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.CommandEvent;
import javax.baja.ui.file.BFileChooser;
import javax.baja.ui.util.UiLexicon;
import javax.baja.util.Lexicon;

/**
 * This menu agent is used for initiating the firmware and language file update function.
 */
@NiagaraType(agent = @AgentOn(types = "honPlantControllerHMI:HonPlantControllerHMI", defaultAgent = AgentOn.Preference.PREFERRED))
@NiagaraSingleton
public class BHonPlantControllerHMIMenuAgent
    extends BComponentMenuAgent
{
    /**
     * Shared instance, matching the NiagaraSingleton annotation.
     */
    public static final BHonPlantControllerHMIMenuAgent INSTANCE = new BHonPlantControllerHMIMenuAgent();

    //region 1 Type
    @Override
    public Type getType()
    {
        return TYPE;
    }

    public static final Type TYPE = Sys.loadType(BHonPlantControllerHMIMenuAgent.class);
    //endregion

    //region 2 Fields
    /**
     * Firmware file should starts with this prefix
     */
    private static final String FIRMWARE_IDENT_PREFIX_NIAGARA = "HMI_FW_v";
    /**
     * Language file should starts with this prefix
     */
    private static final String LANGUAGE_IDENT_PREFIX_NIAGARA = "CPO-MMI-App_v";
    /**
     * The maximum length to be exchanged between server and client at a time.
     */
    private static final int MAX_TRANSFER_LENGTH = 5000;
    /**
     * Logger instance
     */
    private static final Logger LOG = Logger.getLogger("HonPlantControllerHMI");
    /**
     * Lexicon with the localized strings of this module.
     */
    private static final Lexicon LEXICON = Lexicon.make(TYPE.getTypeClass());
    //endregion

    //-------------------------------doMakeMenu--------------------------//
    /* (non-Javadoc)
     * @see com.tridium.workbench.nav.BComponentMenuAgent#doMakeMenu(javax.baja.ui.BWidget, javax.baja.sys.BObject, javax.baja.sys.Context)
     */
    @Override
    protected BMenu doMakeMenu(BWidget owner, BObject target, Context cx)
    {
        // The base menu is built first; for targets that are not the HMI service it is returned
        // unchanged.
        BMenu menu = super.doMakeMenu(owner, target, cx);
        BComponent comp;
        if(target instanceof BComponentSpace)
        {
            // A component space target is resolved to its root component, so a space whose root is
            // the HMI service gets the same commands.
            comp = ((BComponentSpace)target).getRootComponent();
        }
        else
        {
            comp = (BComponent)target;
        }
        if(!(comp instanceof BHonPlantControllerHMI))
        {
            return menu;
        }
        BHonPlantControllerHMI hmiService = (BHonPlantControllerHMI)comp;

        // replace the commands of the firmware and language actions in the first actions submenu
        BMenuItem actions = (BMenuItem)menu.get("actions");
        // Items are found by comparing their labels with the default display names of the two
        // action slots, and only the first submenu under "actions" is searched.
        if(null != actions)
        {
            BMenu[] actionMenu = actions.getChildren(BMenu.class);
            if(actionMenu.length != 0)
            {
                // The flag is read once here and captured in the command, so a later change takes
                // effect only when the menu is rebuilt.
                boolean getFwFromHost = hmiService.getHMIFirmwareFromFileSystem();
                String firmwareUpdateHMIDisplayName = BHonPlantControllerHMI.firmwareUpdateHMI.getDefaultDisplayName(null);
                String languageFileHMIDisplayName = BHonPlantControllerHMI.getLanguageFileHMI.getDefaultDisplayName(null);
                BMenuItem[] actionMenuItems = actionMenu[0].getMenuItems();
                for (BMenuItem item : actionMenuItems)
                {
                    String itemText = item.getText();
                    if (firmwareUpdateHMIDisplayName.equals(itemText))
                    {
                        // The original command is passed so its label, icon, accelerator and
                        // description carry over to the replacement.
                        item.setCommand(
                            new FirmwareUpdateHMICommand(owner, hmiService, item.getCommand(), getFwFromHost));
                    }
                    else if (languageFileHMIDisplayName.equals(itemText))
                    {
                        item.setCommand(new LanguageFileHMICommand(owner, hmiService, item.getCommand()));
                    }
                }
            }
        }

        return menu;
    }

    //------------------------------getFileIdent---------------------------//
    /***
     * Read bytes from input stream and get the file ident string.
     *
     * @param file
     * @return the file ident string.
     * @throws IOException
     */
    protected static String getFileIdent(BIFile file)
        throws IOException
    {
        // The stream is closed by try-with-resources on every path, including the early returns.
        try (InputStream ipstream = file.getInputStream())
        {
            // Skips a 256-byte header; a shorter file yields "", which fails the non-empty prefix
            // check in doInvoke and leads to the incompatible-file dialog.
            long count = ipstream.skip(256);
            if (count < 256)
            {
                return "";
            }
            // The ident field is 40 bytes long; for example, a 290-byte file leaves only 34 bytes
            // after the header, so the read falls short and "" is returned.
            byte[] content = new byte[40];
            if (ipstream.read(content) < 40)
            {
                return "";
            }
            // Turning the 40 raw bytes into text is left to the service.
            return BHonPlantControllerHMI.getFileIdent(content);
        }
    }

//-----------------------------FileUpdateHMICommand--------------------------//
    /**
     * Base command to select a file and copy it to the HMI.
     */
    private static abstract class FileUpdateHMICommand
        extends Command
    {
        //region 1 Properties
        protected final BHonPlantControllerHMI hmiService;
        
        /**
         * Prefix that the file ident must start with for this command's file kind.
         */
        private final String fileIdentPrefixNiagara;
        /**
         * Lexicon key of the message shown when the ident does not match.
         */
        private final String lexKeyMsgIncompatibleFile;
        //endregion

        //-----------------------------FileUpdateHMICommand--------------------------//
        public FileUpdateHMICommand(
            BWidget owner,
            BHonPlantControllerHMI hmiService,
            Command command,
            String fileIdentPrefixNiagara,
            String lexKeyMsgIncompatibleFile)
        {
            // Copies the presentation of the command being replaced, so the menu item looks
            // unchanged.
            super(owner, command.getLabel(), command.getIcon(), command.getAccelerator(), command.getDescription());
            this.hmiService = hmiService;
            this.fileIdentPrefixNiagara = fileIdentPrefixNiagara;
            this.lexKeyMsgIncompatibleFile = lexKeyMsgIncompatibleFile;
        }

        //-----------------------------doInvoke--------------------------//
        /* (non-Javadoc)
         * @see javax.baja.ui.Command#doInvoke(javax.baja.ui.CommandEvent)
         */
        @Override
        public CommandArtifact doInvoke(CommandEvent event)
            throws Exception
        {
            BIFile file = null;
            String fileIdent;
            boolean isValidFile;
            try
            {
                // Null means the user cancelled the chooser, and nothing further happens.
                BOrd firmwareFileOrd = BFileChooser.showOpen(getOwner());
                if (firmwareFileOrd == null)
                {
                    return null;
                }
                file = (BIFile)firmwareFileOrd.get();
                fileIdent = getFileIdent(file);
                isValidFile = fileIdent.startsWith(fileIdentPrefixNiagara);
                if (isValidFile)//filename starts with Niagara's specific file prefix
                {
                    // Subclasses decide the target file name and what follows a successful copy.
                    handleFileValidationsAndStartDownload(file, fileIdent);
                }
                else
                {
                    BDialog.message(getOwner(), LEXICON.getText(lexKeyMsgIncompatibleFile));
                }
            }
            catch (Exception e)
            {
                // Failures while choosing, reading or copying are logged and shown to the user; if
                // the file was never resolved, the chooser's title stands in for the file name in
                // the message.
                LOG.log(Level.WARNING, e.getMessage(), e);
                String filenameOrChooser = (file == null) ? UiLexicon.bajaui().getText("fileChooser.open") : file.getFileName();
                BDialog.message(getOwner(), LEXICON.getText("hmi.downloadFile.Exception", new Object[]{filenameOrChooser, e}));
            }
            return null;
        }
        /**
         * For validating failing and start download. Can be different validations for Firmware/Language files.
         * 
         * @param file the file need to download.
         * @param fileIdent the identifer of the file.
         * @throws IOException 
         */
        protected abstract void handleFileValidationsAndStartDownload(BIFile file, String fileIdent) throws IOException;
        /**
         * Copy the bytes from the input stream to target node.
         *
         * @param file
         * @return SUCCESS on successful file transfer otherwise error message.
         * @throws IOException
         */
        protected String copyBinaries(BIFile file, String fileName)
            throws IOException
        {
            // Stays "SUCCESS" unless the service returns a different reply for some chunk.
            String result = "SUCCESS";
            try (ByteArrayOutputStream outstream = new ByteArrayOutputStream())
            {
                try (InputStream instream = file.getInputStream())
                {
                    // The whole file is buffered in memory before chunking.
                    FileUtil.pipe(instream, outstream);

                    byte[] byteArray = outstream.toByteArray();
                    String base64String;
                    int i;

                    // For an empty file the loop never runs, so the reply checked below is
                    // BString.DEFAULT rather than a service answer.
                    BString message = BString.DEFAULT;
                    // For example, a 12000-byte file is sent as three calls covering bytes 0–5000,
                    // 5000–10000 and 10000–12000, each tagged with the same file name.
                    for (i = 0; i < byteArray.length; i += MAX_TRANSFER_LENGTH)
                    {
                        byte[] temp = Arrays.copyOfRange(byteArray, i, Math.min((i + MAX_TRANSFER_LENGTH), byteArray.length));
                        // Base64 output is pure ASCII, so decoding it as ISO-8859-1 keeps every
                        // character.
                        base64String = new String(Base64.getEncoder().encode(temp), StandardCharsets.ISO_8859_1);

                        message = hmiService.copyBinaryString(BHMIFirmwareDownloadConfig.make(fileName, base64String));
                        // The first reply other than "SUCCESS" stops the transfer; no further
                        // chunks are sent.
                        if (!BString.make("SUCCESS").equals(message))
                        {
                            break;
                        }
                    }

                    // The failing reply text becomes the result shown to the user by the caller.
                    if (!"SUCCESS".equals(message.getString()))
                    {
                        result = message.getString();
                    }
                }
            }
            return result;
        }
    } //End class FileUpdateHMICommand

//-----------------------------FirmwareUpdateHMICommand--------------------------//
    /**
     * Command class to initiate firmware update for HMI.
     */
    private static class FirmwareUpdateHMICommand
        extends FileUpdateHMICommand
    {
        //region 1 Properties
        private final boolean getFwFromHost;
        //endregion

        //region 2 Constructor
        public FirmwareUpdateHMICommand(BWidget owner, BHonPlantControllerHMI hmiService, Command command, boolean getFwFromHost)
        {
            super(owner, hmiService, command, FIRMWARE_IDENT_PREFIX_NIAGARA, "hmi.downloadFirmware.file.not.compatible");
            // Enabled state is taken from the HMI-present flag when the menu is built and is not
            // updated afterwards.
            setEnabled(this.hmiService.isHMIPresent().getBoolean());
            this.getFwFromHost = getFwFromHost;
        }
        //endregion

    //------------------------------doInvoke---------------------------//
        @Override
        public CommandArtifact doInvoke(CommandEvent event)
            throws Exception
        {
            if (getFwFromHost)
            {
                // With the file-system option set, the user picks and uploads a firmware file
                // through the shared flow.
                super.doInvoke(event);
            }
            else
            {
                // Otherwise no file is chosen, and the service is asked to update using the
                // default string as the file name.
                hmiService.firmwareUpdateHMI(BString.DEFAULT);
            }
            return null;
        }
        /**
         * Copy firmware file from web to HMI
         *
         * @param file: file to copy from web service
         * @throws IOException
         */
        @Override
        protected void handleFileValidationsAndStartDownload(BIFile file, String fileIdent)
            throws IOException
        //----------------------------------------------------------------------------------------------------------------------------------------------------------
        {
            // The target name is the ident from the file content plus ".frm", so the chosen file's
            // own name is not used.
            String fileName = fileIdent + ".frm";
            // The service has to accept the copy before any chunk is sent; its refusal text is
            // shown as is.
            BString message = hmiService.initiateFileCopy(BString.make(fileName));
            if (!"SUCCESS".equals(message.getString()))
            {
                BDialog.message(getOwner(), message);
            }
            else
            {
                String copySuccess = copyBinaries(file, fileName);
                if (!"SUCCESS".equals(copySuccess))
                {
                    BDialog.message(getOwner(), copySuccess);
                }
                else
                {
                    // The firmware update is requested only when copyBinaries reported success.
                    hmiService.firmwareUpdateHMI(BString.make(fileName));
                }
            }
        }
    } //End class FirmwareUpdateHMICommand

//--------------------------------LanguageFileHMICommand--------------------------//
    private static class LanguageFileHMICommand
        extends FileUpdateHMICommand
    {
        /**
         * Unlike the firmware command, this one does not set its enabled state from the
         * HMI-present flag.
         */
        public LanguageFileHMICommand(BWidget owner, BHonPlantControllerHMI hmiService, Command command)
        {
            super(owner, hmiService, command, LANGUAGE_IDENT_PREFIX_NIAGARA, "hmi.downloadLanguage.file.not.compatible");
        }

//------------------------------------------------------------------------------------------------------------------------------------//

        /**
         * Copy language file from web to HMI
         *
         * @param file
         * @throws IOException
         */
        @Override
        protected void handleFileValidationsAndStartDownload(BIFile file, String fileIdent)
            throws IOException
        {
            // Named from the ident plus ".lang"; after a successful copy nothing else is
            // requested, unlike the firmware path.
            String fileName = fileIdent + ".lang";
            BString message = hmiService.initiateFileCopy(BString.make(fileName));
            if (!"SUCCESS".equals(message.getString()))
            {
                BDialog.message(getOwner(), message);
            }
            else
            {
                String copySuccess = copyBinaries(file, fileName);
                if (!"SUCCESS".equals(copySuccess))
                {
                    BDialog.message(getOwner(), copySuccess);
                }
            }
        }
    } //End class LanguageFileHMICommand
} //End class BHonPlantControllerHMIMenuAgent
