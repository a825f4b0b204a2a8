/*
 * Exercises PDFUtil end to end by writing PDFs into memory or a temp folder and reading them back
 * with iText. It covers filling and flattening a form template with a watermark, rendering a
 * Thymeleaf template to HTML, and laying out HTML into pages with footer numbers, header rules and
 * a watermark from a chosen page. It also covers a catalog page of keyword page numbers with
 * links, owner-password encryption, and reading a stream to bytes. Helpers open a byte array as a
 * document and pull out a page's extracted text or its raw content stream.
 */
package com.lorrato.core.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.itextpdf.forms.PdfAcroForm;
import com.itextpdf.forms.fields.PdfFormField;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfArray;
import com.itextpdf.kernel.pdf.PdfDictionary;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.ReaderProperties;
import com.itextpdf.kernel.pdf.PdfString;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.annot.PdfAnnotation;
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.thymeleaf.context.Context;

class PDFUtilTest {

    private static PdfDocument open(byte[] pdf) throws Exception {
        return new PdfDocument(new PdfReader(new ByteArrayInputStream(pdf)));
    }

    private static String text(PdfDocument pdf, int page) {
        return PdfTextExtractor.getTextFromPage(pdf.getPage(page));
    }

    private static String content(PdfDocument pdf, int page) {
        // Gives the raw drawing operators, where the header rule shows as "50 742 m" although text
        // extraction would not show it.
        return new String(pdf.getPage(page).getContentBytes());
    }

    /** Body HTML of three or more A4 pages, Alpha on the first and Omega on the last. */
    private static byte[] body(String watermark, int firstPage) throws Exception {
        StringBuilder html = new StringBuilder("<html><body><p>Alpha</p>");
        // 120 paragraphs push the body past two pages, so the first, middle and last pages can be
        // told apart.
        for (int i = 0; i < 120; i++) {
            html.append("<p>Line ").append(i).append(" of the report body</p>");
        }
        return PDFUtil.generatePdfFromHtml(html.append("<p>Omega</p></body></html>").toString(), watermark, firstPage).toByteArray();
    }

    @Test
    void fillTemplateFillsFlattensAndWatermarks(@TempDir Path dir) throws Exception {
        File src = dir.resolve("form.pdf").toFile();
        try (PdfDocument form = new PdfDocument(new PdfWriter(src))) {
            // Builds a one-page form with a single empty text field, user_name, to act as the
            // template.
            PdfAcroForm.getAcroForm(form, true).addField(
                    PdfFormField.createText(form, new Rectangle(100, 700, 300, 30), "user_name", ""), form.addNewPage());
        }
        File dest = dir.resolve("filled.pdf").toFile();
        // The value mixes Chinese and Latin text, to check that the filled field can draw both.
        PDFUtil.fillTemplateBy(src.getPath(), dest.getPath(), Collections.singletonMap("user_name", "张三 Zhang"), "DRAFT");
        try (PdfDocument pdf = open(Files.readAllBytes(dest.toPath()))) {
            // After flattening, the form has no fields left, or no form at all, yet the value
            // remains as page text.
            assertTrue(PdfAcroForm.getAcroForm(pdf, false) == null || PdfAcroForm.getAcroForm(pdf, false).getFormFields().isEmpty());
            assertTrue(text(pdf, 1).contains("张三 Zhang"));
            assertTrue(text(pdf, 1).contains("DRAFT"));
        }
    }

    @Test
    void thymeleafTemplateIsRendered() throws Exception {
        Context context = new Context();
        context.setVariable("name", "Hello");
        context.setVariable("items", Arrays.asList("a", "b"));
        String html = PDFUtil.parseThymeleafTemplate("report", context);
        assertTrue(html.contains("<h1>Hello</h1>"));
        // The name lands in an h1 and each item in its own p, with nothing between the items.
        assertTrue(html.contains("<p>a</p><p>b</p>"));
    }

    @Test
    void htmlIsLaidOutWithHeaderFooterAndWatermark() throws Exception {
        try (PdfDocument pdf = open(body("CONFIDENTIAL", 1))) {
            assertTrue(pdf.getNumberOfPages() >= 3);
            assertTrue(text(pdf, 1).contains("Alpha"));
            // With firstPage 1, page 1 gets neither a footer number nor the rule, and page 2 shows
            // "- 1 -", its page number minus firstPage.
            assertFalse(text(pdf, 1).contains("- 0 -"));
            assertFalse(content(pdf, 1).contains("50 742 m"));
            assertTrue(text(pdf, 2).contains("- 1 -"));
            assertTrue(content(pdf, 2).contains("50 742 m"));
            assertTrue(text(pdf, 2).contains("CONFIDENTIAL"));
        }
        // With a negative firstPage and no watermark, the test expects page 2 to carry neither a
        // footer number nor the rule.
        try (PdfDocument pdf = open(body(null, -1))) {
            assertFalse(text(pdf, 2).contains("- 2 -"));
            assertFalse(content(pdf, 2).contains("50 742 m"));
        }
    }

    @Test
    void topLevelImageAndPageBreakAreLaidOut() throws Exception {
        // The image is a top-level block and the second paragraph forces a page break, so there
        // are exactly two pages and page 1 holds an image XObject.
        String html = "<html><body><p>Alpha</p><img style=\"display:block\" src=\"data:image/png;base64,"
                + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==\"/>"
                + "<p style=\"page-break-before:always\">Omega</p></body></html>";
        try (PdfDocument pdf = open(PDFUtil.generatePdfFromHtml(html, null, -1).toByteArray())) {
            assertEquals(2, pdf.getNumberOfPages());
            assertFalse(pdf.getPage(1).getResources().getResourceNames(PdfName.XObject).isEmpty());
            assertTrue(text(pdf, 2).contains("Omega"));
        }
    }

    @Test
    void onWindowsChineseHtmlIsDrawnWithTheShippedFont() throws Exception {
        String os = System.getProperty("os.name");
        // os.name is set to a Windows value so that PDFUtil takes its Windows font path. The
        // finally restores the real value, because system properties are shared by the whole JVM.
        System.setProperty("os.name", "Windows 10");
        byte[] pdf;
        try {
            pdf = PDFUtil.generatePdfFromHtml("<html><body><p>中文报告</p></body></html>", null, -1).toByteArray();
        } finally {
            System.setProperty("os.name", os);
        }
        try (PdfDocument document = open(pdf)) {
            assertTrue(text(document, 1).contains("中文报告"));
        }
    }

    @Test
    void catalogListsKeywordPagesWithLinks() throws Exception {
        byte[] body = body(null, 1);
        ByteArrayOutputStream bodyStream = new ByteArrayOutputStream();
        bodyStream.write(body);
        int bodyPages;
        try (PdfDocument pdf = open(body)) {
            bodyPages = pdf.getNumberOfPages();
        }
        // getKeyWords maps a keyword to the page it is found on; Omega is on the last page, so its
        // value equals the page count.
        assertEquals(Integer.valueOf(bodyPages), PDFUtil.getKeyWords(bodyStream, Arrays.asList("Omega")).get("Omega"));
        // With 0 as the fifth argument, catalog hands back the very same stream and adds no page.
        assertSame(bodyStream, PDFUtil.catalog("Report", Arrays.asList("Omega"), null, bodyStream, 0, 1));

        byte[] withCatalog = PDFUtil.catalog("Report", Arrays.asList("Alpha", "Omega"), "W", bodyStream, 1, 1).toByteArray();
        try (PdfDocument pdf = open(withCatalog)) {
            // With 1, catalog adds one page after page 1, so the Alpha page stays first and the
            // catalog becomes page 2.
            assertEquals(bodyPages + 1, pdf.getNumberOfPages());
            assertTrue(text(pdf, 1).contains("Alpha"));
            String catalog = text(pdf, 2);
            assertTrue(catalog.contains("Report"));
            assertTrue(catalog.contains("目录"));
            assertTrue(catalog.contains("Omega"));
            // Omega is listed at its footer number, so with a three-page body it is listed as 2.
            assertTrue(catalog.contains(String.valueOf(bodyPages - 1)));
            // After the insertion, Omega's page has moved from bodyPages to bodyPages + 1.
            PdfDictionary omegaPage = pdf.getPage(bodyPages + 1).getPdfObject();
            boolean linked = false;
            // Each link names a destination, and resolving it through the Dests name tree must
            // reach Omega's page object for at least one link.
            for (PdfAnnotation link : pdf.getPage(2).getAnnotations()) {
                PdfString name = link.getPdfObject().getAsDictionary(PdfName.A).getAsString(PdfName.D);
                PdfArray destination = (PdfArray) pdf.getCatalog().getNameTree(PdfName.Dests).getNames().get(name.toUnicodeString());
                linked |= destination.get(0) == omegaPage;
            }
            assertTrue(linked);
        }
    }

    @Test
    void encryptedPdfOpensWithoutPasswordAndSaysSo() throws Exception {
        // With only an owner password, the file opens without a user password but without full
        // permission, and its text stays readable.
        byte[] encrypted = PDFUtil.encrypt(body(null, 0), "owner").toByteArray();
        try (PdfDocument pdf = open(encrypted)) {
            assertTrue(pdf.getReader().isEncrypted());
            assertFalse(pdf.getReader().isOpenedWithFullPermission());
            assertTrue(text(pdf, 1).contains("Alpha"));
        }
        ReaderProperties owner = new ReaderProperties().setPassword("owner".getBytes());
        try (PdfDocument pdf = new PdfDocument(new PdfReader(new ByteArrayInputStream(encrypted), owner))) {
            // Giving the owner password restores full permission.
            assertTrue(pdf.getReader().isOpenedWithFullPermission());
        }
    }

    @Test
    void toByteArrayReadsTheWholeStream() throws Exception {
        // A 10000-byte stream checks that every byte comes through, and a null stream gives null.
        byte[] data = new byte[10000];
        Arrays.fill(data, (byte) 7);
        assertArrayEquals(data, PDFUtil.toByteArray(new ByteArrayInputStream(data)));
        assertNull(PDFUtil.toByteArray(null));
    }
}
