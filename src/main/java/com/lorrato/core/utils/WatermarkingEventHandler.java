/*
 * Draws a semi-transparent, light-gray text watermark on each page it is called for;
 * generatePdfFromHtml and catalog register it for END_PAGE. On each event it builds the Chinese
 * font anew, sets 40% fill opacity on a canvas over the whole page, and centres the text on the
 * point x, y. Text longer than 20 characters is drawn at 30pt instead of 50pt.
 */
package com.lorrato.core.utils;

import com.itextpdf.kernel.colors.ColorConstants;
import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState;
import com.itextpdf.layout.Canvas;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.VerticalAlignment;

import java.io.IOException;

/**
 * 水印
 */
class WatermarkingEventHandler implements IEventHandler {

    /**
     * 298,421 is the centre of an A4 page (595 x 842 points), so on other page sizes the watermark
     * sits off centre.
     */
    protected float x = 298;

    protected float y = 421;

    protected String watermarkText;

    public WatermarkingEventHandler(String watermarkText) {
        this.watermarkText = watermarkText;
    }

    @Override
    public void handleEvent(Event event) {
        PdfDocumentEvent docEvent = (PdfDocumentEvent) event;
        PdfDocument pdfDoc = docEvent.getDocument();
        PdfPage page = docEvent.getPage();
        PdfFont font = null;
        try {
        	// The font is created on every event. If loading fails, the trace is printed and
        	// setFont receives null.
        	font = PdfFontFactory.createFont("STSong-Light", "UniGB-UCS2-H", false);
        } catch (IOException e) {
            e.printStackTrace();
        }
        PdfCanvas canvas = new PdfCanvas(page);
        PdfExtGState gs1 = new PdfExtGState();
        gs1.setFillOpacity(0.4f);
        canvas.setExtGState(gs1);
        //水印字体大小
        float fontSize = 50;
        //处理长度较长的水印
        if(StringUtils.isNotBlank(watermarkText)&&watermarkText.length()>20) {
        	fontSize = 30;
        }
        new Canvas(canvas, pdfDoc, page.getPageSize())
                .setFontColor(ColorConstants.LIGHT_GRAY)
                .setFontSize(fontSize)
                .setFont(font)
                .showTextAligned(new Paragraph(watermarkText),
                        x,
                        y,
                        pdfDoc.getPageNumber(page),
                        TextAlignment.CENTER,
                        VerticalAlignment.MIDDLE,
                        45);
    }
	
}
