/* Stand-in for the host framework (PDF export): only what the project calls. */
package com.tridium.pdf;

import com.tridium.pdf.gx.PdfDocument;
import java.io.IOException;
import javax.baja.gx.BFont;
import javax.baja.pdf.PdfOp;
import javax.baja.sys.BComponent;
import javax.baja.ui.BLabel;
import javax.baja.ui.BWidget;

/**
 * Renders a widget tree into a PDF document and writes the document out. No layout is rebuilt:
 * the text of every label, in tree order, becomes one line, and a new page starts when a page of
 * the op's size (inches) is full.
 */
public class BWidgetToPdf
{
  public void renderDocument(BWidget widget, PdfDocument doc, PdfOp op) throws IOException
  {
    pageWidth = op.getPageWidth() * 72;
    pageHeight = op.getPageHeight() * 72;
    this.doc = doc;
    y = 0;
    render(widget);
    if (y == 0) doc.newPage(pageWidth, pageHeight);
    doc.close();
  }

  private void render(BComponent c) throws IOException
  {
    if (c instanceof BLabel)
    {
      BLabel label = (BLabel)c;
      BFont font = label.getFont() != null ? label.getFont() : DEFAULT_FONT;
      double line = font.getSize() * 1.2;
      if (y - line < MARGIN)
      {
        doc.newPage(pageWidth, pageHeight);
        y = pageHeight - MARGIN;
      }
      y -= line;
      doc.drawText(font, MARGIN, y, label.getText());
    }
    for (BComponent k : c.getChildComponents()) render(k);
  }

  private static final double MARGIN = 36;
  private static final BFont DEFAULT_FONT = BFont.make("Helvetica 12pt");

  private PdfDocument doc;
  private double pageWidth, pageHeight, y;
}
