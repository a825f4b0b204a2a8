/*
 * Stamps a centred page label on PDF pages as an iText document event handler. For each page event
 * it opens a layout canvas over a new content stream placed before the page's existing content,
 * and writes the page number offset by firstNum.
 */
package com.lorrato.core.utils;

import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.kernel.pdf.xobject.PdfFormXObject;
import com.itextpdf.layout.Canvas;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.VerticalAlignment;

class Footer implements IEventHandler {

    protected PdfFormXObject placeholder;

    protected float x = 82, y = 50, imageWidth = 6, imageHeight = 78, space = 10;

    /**
     * 从哪一页开始显示页码
     */
    protected int firstNum ;

    public Footer(int firstNum){
        this.firstNum = firstNum;
        placeholder = new PdfFormXObject(new Rectangle(0, 0, 500, 78));
    }

    @Override
    public void handleEvent(Event event) {
        PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
        PdfDocument pdf = docEvent.getDocument();
        PdfPage page = docEvent.getPage();
        int pageNumber = pdf.getPageNumber(page);
        Rectangle pageSize = page.getPageSize();
        PdfCanvas pdfCanvas = new PdfCanvas(
                page.newContentStreamBefore(), page.getResources(), pdf);
        Canvas canvas = new Canvas(pdfCanvas,pdf, pageSize);
        // The label counts from the first page after firstNum: with firstNum 2, page 3 reads "- 1
        // -" and page 5 reads "- 3 -".
        Paragraph p = new Paragraph(String.format("- %d -", pageNumber - firstNum));
        // Pages up to and including firstNum get no label, so firstNum 0 labels every page
        // starting from "- 1 -".
        if(pageNumber > firstNum) {
            // Placed at half the page width and y 30, centred both ways, with no rotation.
            canvas.showTextAligned(p, pageSize.getWidth() / 2, 30, pageNumber,
                    TextAlignment.CENTER, VerticalAlignment.MIDDLE, 0);
        }
        pdfCanvas.release();
        canvas.close();
    }
}
