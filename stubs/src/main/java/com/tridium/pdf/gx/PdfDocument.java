/* Stand-in for the host framework (PDF export): hands on to PDFBox to write the document. */
package com.tridium.pdf.gx;

import java.io.IOException;
import java.io.OutputStream;
import javax.baja.gx.BFont;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

/** A PDF document written to a stream when closed; positions are points from the bottom left. */
public class PdfDocument
{
  public PdfDocument(OutputStream out) { this.out = out; }

  public void newPage(double width, double height) throws IOException
  {
    endPage();
    PDPage page = new PDPage(new PDRectangle((float)width, (float)height));
    doc.addPage(page);
    content = new PDPageContentStream(doc, page);
  }

  /** One line of text; characters the standard font can't show print as '?'. */
  public void drawText(BFont font, double x, double y, String text) throws IOException
  {
    content.beginText();
    content.setFont(font.getPdfFont(), (float)font.getSize());
    content.newLineAtOffset((float)x, (float)y);
    content.showText(text.replaceAll("[^\\x20-\\x7E\\xA0-\\xFF]", "?"));
    content.endText();
  }

  /** Writes the document to the stream. */
  public void close() throws IOException
  {
    endPage();
    doc.save(out);
    doc.close();
  }

  private void endPage() throws IOException
  {
    if (content != null) content.close();
    content = null;
  }

  private final OutputStream out;
  private final PDDocument doc = new PDDocument();
  private PDPageContentStream content;
}
