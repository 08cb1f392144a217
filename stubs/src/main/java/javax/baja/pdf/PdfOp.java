/* Stand-in for the host framework (PDF export): only what the project calls. */
package javax.baja.pdf;

import javax.baja.file.ExportOp;

/** A PDF export: the export op and the page size in inches. */
public class PdfOp
{
  public static PdfOp make(ExportOp op, double pageWidth, double pageHeight) { return new PdfOp(op, pageWidth, pageHeight); }

  private PdfOp(ExportOp op, double pageWidth, double pageHeight)
  {
    this.op = op;
    this.pageWidth = pageWidth;
    this.pageHeight = pageHeight;
  }

  public double getPageWidth() { return pageWidth; }
  public double getPageHeight() { return pageHeight; }

  private final ExportOp op;
  private final double pageWidth, pageHeight;
}
