/*
 * Draws a thin horizontal rule near the top of each PDF page past a given page number, as an iText
 * event handler. The rule sits at the page top minus PDFUtil.topMargin and runs from the left
 * margin to the right margin, so it lines up with the body area.
 */
package com.lorrato.core.utils;

import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;

class Header implements IEventHandler {

    /**
     * 从哪一页开始显示页眉
     */
    protected int firstNum;

    public Header(int firstNum) {
        this.firstNum = firstNum;
    }

    @Override
    public void handleEvent(Event event) {
        PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
        PdfDocument pdf = docEvent.getDocument();
        PdfPage page = docEvent.getPage();
        // Pages up to firstNum get no rule, as in Footer.
        if (pdf.getPageNumber(page) > firstNum) {
            Rectangle pageSize = page.getPageSize();
            // PDFUtilTest finds this line's start as the operator text "50 742 m" on pages that
            // get the rule.
            float y = pageSize.getTop() - PDFUtil.topMargin;
            // newContentStreamBefore draws the rule beneath the page's existing content, not over
            // it.
            PdfCanvas pdfCanvas = new PdfCanvas(page.newContentStreamBefore(), page.getResources(), pdf);
            // A thin rule across the page at the body's top margin.
            pdfCanvas.setLineWidth(0.5f)
                    .moveTo(pageSize.getLeft() + PDFUtil.leftMargin, y)
                    .lineTo(pageSize.getRight() - PDFUtil.rightMargin, y)
                    .stroke();
            // Releases the canvas once the single stroke is written.
            pdfCanvas.release();
        }
    }
}
