/*
 * Builds and post-processes PDFs with iText 7. It fills AcroForm fields of an existing template,
 * renders Thymeleaf HTML into an A4 document with optional header, footer and watermark handlers,
 * and puts a clickable table of contents in front of a finished PDF. The usual chain is:
 * parseThymeleafTemplate produces HTML, generatePdfFromHtml turns it into an in-memory PDF, then
 * catalog, which calls getKeyWords and findKeyWord to map each keyword to its first page before
 * copying the pages behind reserved contents pages. encrypt then uses the older com.lowagie API on
 * the finished bytes to flatten forms and set owner-password permissions. topMargin and
 * bottomMargin are shared by the HTML layout and the contents layout.
 */
package com.lorrato.core.utils;

import com.itextpdf.forms.PdfAcroForm;
import com.itextpdf.forms.fields.PdfFormField;
import com.itextpdf.html2pdf.ConverterProperties;
import com.itextpdf.html2pdf.HtmlConverter;
import com.itextpdf.kernel.colors.ColorConstants;
import com.itextpdf.kernel.colors.DeviceRgb;
import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.pdf.PdfArray;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfName;
import com.itextpdf.kernel.pdf.PdfNumber;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.kernel.pdf.WriterProperties;
import com.itextpdf.kernel.pdf.action.PdfAction;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.kernel.pdf.canvas.draw.DottedLine;
import com.itextpdf.kernel.pdf.canvas.parser.PdfDocumentContentParser;
import com.itextpdf.kernel.pdf.canvas.parser.listener.IPdfTextLocation;
import com.itextpdf.kernel.pdf.canvas.parser.listener.RegexBasedLocationExtractionStrategy;
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState;
import com.itextpdf.layout.Canvas;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.BlockElement;
import com.itextpdf.layout.element.IElement;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Tab;
import com.itextpdf.layout.element.TabStop;
import com.itextpdf.layout.element.Text;
import com.itextpdf.layout.font.FontProvider;
import com.itextpdf.layout.property.Property;
import com.itextpdf.layout.property.TabAlignment;
import com.itextpdf.layout.property.TextAlignment;
import com.itextpdf.layout.property.VerticalAlignment;
import com.lowagie.text.pdf.PdfStamper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.context.Context;
import org.thymeleaf.templateresolver.ClassLoaderTemplateResolver;

import static com.lowagie.text.pdf.PdfWriter.ALLOW_ASSEMBLY;
import static com.lowagie.text.pdf.PdfWriter.ALLOW_MODIFY_CONTENTS;
import static com.lowagie.text.pdf.PdfWriter.ENCRYPTION_AES_128;
import static com.lowagie.text.pdf.PdfWriter.STRENGTH40BITS;

/**
 * A holder of static helpers with no instance state. The margin constants are in points, so the
 * left and right margins of 50 leave about 495 points of text width on a 595-point A4 page.
 */
public class PDFUtil {
	// 固定页边距
	/**
	 * 顶边界
	 */
	public final static float topMargin = 100f;
	/**
	 * 底边界
	 */
	public final static float bottomMargin = 70f;
	/**
	 * 左边界
	 */
	public final static float leftMargin = 50f;
	/**
	 * 右边界
	 */
	public final static float rightMargin = 50f;
	
	/**
	 * The reader and writer opened here are both released when fillTemplate closes the document.
	 */
	public static final void fillTemplateBy (String srcPdfPath, String destPdfPath, Map<String, String> params,String watermarkText) throws FileNotFoundException, IOException {
		fillTemplate(new PdfReader(srcPdfPath), new PdfWriter(destPdfPath), params,watermarkText);
	}

	/**
	 * Matching form fields are filled and flattened first, then an optional watermark handler is
	 * added. The handler must be registered before pdfDoc.close(), which finishes the pages. With
	 * null or empty params and a blank watermark, the pages pass through with no form edits.
	 */
	public static final void fillTemplate(PdfReader reader, PdfWriter writer,  Map<String, String> params ,String watermarkText) throws FileNotFoundException, IOException{
		//iTextpdf
		PdfDocument pdfDoc = new PdfDocument(reader, writer);
		//如果有参数
		if(params!=null&&!params.isEmpty()) {
			// The font is created only when there are params. Every filled field gets this Chinese
			// font so CJK values render.
			PdfFont font = PdfFontFactory.createFont("STSongStd-Light", "UniGB-UCS2-H", false);
			/*
			 * pdf模板中需要自己先添加一个表单域
			 */
			PdfAcroForm form = PdfAcroForm.getAcroForm(pdfDoc, true);
			//模板参数信息
			Map<String, PdfFormField> fields = form.getFormFields();
			// A key with no field of the same name is skipped silently. For example, a key
			// user_name fills only the field named user_name.
			for (String param : params.keySet()) {
				// Prints every key to standard output, including keys that match no field.
				System.out.println(param);
				PdfFormField formField = fields.get(param);
				if(formField != null) {
					formField.setFont(font).setValue(params.get(param));
				}
			}
			//表单域替换为只读文本
			form.flattenFields();
		}
		// A blank or null text skips the watermark. The handler below is an inline variant of
		// WatermarkingEventHandler that uses 60pt Helvetica-Bold at 0.5 opacity, with no size rule
		// for long text.
		if(StringUtils.isNotBlank(watermarkText)) {
			//加水印
			pdfDoc.addEventHandler(PdfDocumentEvent.END_PAGE, new IEventHandler() {
				@Override
				public void handleEvent(Event event) {
					PdfDocumentEvent docEvent = (PdfDocumentEvent)event;
					PdfDocument pdfDoc = docEvent.getDocument();
					PdfPage page = docEvent.getPage();
					PdfFont font = null;
					try {
						// If the font cannot be loaded, the stack trace is printed and font stays
						// null, but the text is still drawn.
						font = PdfFontFactory.createFont("Helvetica-Bold");
					} catch (IOException e) {
						e.printStackTrace();
					}
					PdfCanvas canvas = new PdfCanvas(page);
					// The 50% fill opacity is set on the page canvas before the text, so the page
					// content shows through the watermark.
					PdfExtGState gs1 = new PdfExtGState();
					gs1.setFillOpacity(0.5f);
					canvas.setExtGState(gs1);
					// The canvas spans the full page and ignores margins. The anchor 298,421 is
					// the centre of an A4 page (595 x 842 points), so on other page sizes the text
					// sits off centre.
					new Canvas(canvas, pdfDoc, page.getPageSize())
					.setFontColor(ColorConstants.LIGHT_GRAY)
					.setFontSize(60)
					.setFont(font)
					.showTextAligned(new Paragraph(watermarkText),
							298,
							421,
							pdfDoc.getPageNumber(page),
							TextAlignment.CENTER,
							VerticalAlignment.MIDDLE,
							45
							);
				}
			});
		}
		//关闭文档，生成PDF文件
		pdfDoc.close();
	}

	/**
	 * 解析模版
	 * @param template
	 * @param context
	 * @return
	 * @throws IOException
	 */
	public static String parseThymeleafTemplate(String template, Context context) throws IOException {
		// A new resolver and engine are built on every call, so nothing is cached between calls.
		// For example, the template "report" resolves to the classpath resource
		// templates/report.html.
		ClassLoaderTemplateResolver classLoaderTemplateResolver = new ClassLoaderTemplateResolver();
		classLoaderTemplateResolver.setPrefix("templates/");
		classLoaderTemplateResolver.setSuffix(".html");
		//模板引擎
		TemplateEngine templateEngine = new TemplateEngine();
		templateEngine.setTemplateResolver(classLoaderTemplateResolver);
		// A missing template or a bad expression surfaces as a Thymeleaf runtime exception, not as
		// the declared IOException.
		return templateEngine.process(template, context);
	}

	/**
	 *
	 * @param html 需要解析的html内容，只能是html5格式
	 * @param watermarkText 水印
	 * @param firstPage pdf页面开始页（包含目录）,0--没有
	 * @return
	 * @throws Exception
	 */
	public static ByteArrayOutputStream generatePdfFromHtml(String html,String watermarkText,int firstPage) throws Exception{
		ByteArrayOutputStream byteArrayOutputStream = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			WriterProperties writerProperties = new WriterProperties();
			// Adds an XMP metadata stream to the output.
			writerProperties.addXmpMetadata();
			PdfWriter writer = new PdfWriter(byteArrayOutputStream,writerProperties);
			// A firstPage of 0 or more registers both the header and footer handlers. Only a
			// negative value leaves pages without them.
			PdfDocument pdfDocument = new PdfDocument(writer);
			//页眉
			if(firstPage >= 0){
				// Header draws its rule and Footer its page number only on pages after firstPage.
				pdfDocument.addEventHandler(PdfDocumentEvent.START_PAGE, new Header(firstPage));
				//页尾
				pdfDocument.addEventHandler(PdfDocumentEvent.END_PAGE, new Footer(firstPage));
			}

			//加水印

			if(StringUtils.isNotBlank(watermarkText)){
				// Uses WatermarkingEventHandler, whose font size drops from 50pt to 30pt for text
				// over 20 characters.
				pdfDocument.addEventHandler(PdfDocumentEvent.END_PAGE, new WatermarkingEventHandler(watermarkText));
			}

			ConverterProperties props = new ConverterProperties();
			// 创建字体提供者并解决中文乱码问题
			FontProvider fp = new FontProvider();
			// Fonts come from three sources so that font-family names in the HTML can resolve: the
			// standard PDF fonts, fonts installed on the machine, and one extra directory chosen
			// by operating system.
			fp.addStandardPdfFonts();
			fp.addSystemFonts();
			String systemOs = System.getProperty("os.name");
			// Any os.name starting with "win" in any case, such as "Windows 10", takes the
			// classpath branch.
			if(systemOs.toLowerCase().startsWith("win")){
				ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
				// Turns the classpath folder static/font into a file path. If that folder is not
				// on the classpath, getResource returns null and this line throws
				// NullPointerException.
				fp.addDirectory(classLoader.getResource("static/font").toURI().getPath());
			}else{
				fp.addDirectory("/usr/local/share/fonts");
			}
			props.setFontProvider(fp);

			// The HTML is converted to layout elements rather than directly to a PDF, so each
			// element can be restyled and placed with the margins and event handlers set above.
			List<IElement> iElements = HtmlConverter.convertToElements(html, props);
			Document document = new Document(pdfDocument, PageSize.A4,true);
			//设置页边距
			document.setMargins(topMargin,rightMargin,bottomMargin,leftMargin);
			//遍历内容段落
			for (IElement iElement : iElements) {
				// A top-level block image or page break is not a block, and is added as it is.
				if (iElement instanceof Image) {
					document.add((Image) iElement);
					continue;
				}
				if (iElement instanceof AreaBreak) {
					document.add((AreaBreak) iElement);
					continue;
				}
				// Any other top-level element is cast to BlockElement, and an element of another
				// kind would raise ClassCastException here.
				BlockElement blockElement = (BlockElement) iElement;
				//段落间距
				blockElement.setMargins(1, 0, 1, 0);
				document.add(blockElement);
			}
			document.setFontProvider(fp);
			document.setFontColor(DeviceRgb.BLACK);
			// Closing the Document also closes pdfDocument and its writer, which completes the PDF
			// bytes in byteArrayOutputStream.
			document.close();
		}catch (Exception e){
			throw e;
		}finally {
			// Closing a ByteArrayOutputStream has no effect, so the returned stream still holds
			// the PDF bytes.
			if (byteArrayOutputStream != null) {
				byteArrayOutputStream.close();
			}
		}
		return byteArrayOutputStream;
	}

	/**
	 * 自动添加目录
	 * @param byteArrayOutputStream 生成的pdf
	 * @param catalogTitle 目录标题
	 * @param watermark 水印
	 * @param keywordList 目录列表
	 * @param catalogNum 目录所占页数
	 * @param firstPageNum 正文起始页
	 * @return
	 * @throws Exception
	 */
	public static ByteArrayOutputStream catalog(String catalogTitle,List<String> keywordList,String watermark,ByteArrayOutputStream byteArrayOutputStream,int catalogNum , int firstPageNum) throws Exception{
		// Zero contents pages means no table of contents, and the input stream itself is returned,
		// not a copy.
		if(catalogNum == 0){
			return byteArrayOutputStream;
		}
		// returnStream is closed when the try ends, which has no effect on a
		// ByteArrayOutputStream, so the returned stream still holds the new PDF.
		try(ByteArrayOutputStream returnStream = new ByteArrayOutputStream()){
			// Keyword pages are found by a separate parse of the same bytes before the copy. They
			// are 1-based page numbers of the input.
			LinkedHashMap<String, Integer> keyWords = getKeyWords(byteArrayOutputStream, keywordList);
			//读取流中的pdf
			PdfDocument oldPdfDoc = new PdfDocument(new PdfReader(new ByteArrayInputStream(byteArrayOutputStream.toByteArray())));
			//生成新pdf到输出流
			PdfDocument newPdfDoc = new PdfDocument(new PdfWriter(returnStream));
			// Default page size and side margins apply here; only the top and bottom margins are
			// set below.
			Document document = new Document(newPdfDoc);
			//接下来处理中文的问题
			PdfFont font = PdfFontFactory.createFont("STSongStd-Light", "UniGB-UCS2-H", false);

			//页眉
			newPdfDoc.addEventHandler(PdfDocumentEvent.START_PAGE, new Header(firstPageNum));
			//如果需要水印
			if(StringUtils.isNotBlank(watermark)){
				newPdfDoc.addEventHandler(PdfDocumentEvent.END_PAGE, new WatermarkingEventHandler(watermark));
			}
			//设置页边距（标题和目录的间距拉开）
			document.setTopMargin(topMargin);
			document.setBottomMargin(bottomMargin);
			//标题
			Paragraph title = new Paragraph(new Text(catalogTitle)).setTextAlignment(TextAlignment.CENTER);
			// Adding the title opens page 1 of the new document, and the contents start there.
			document.add(title.setFontSize(21).setFont(font));
			//目录
			Paragraph catalog = new Paragraph(new Text("目录")).setTextAlignment(TextAlignment.CENTER);
			document.add(catalog.setFontSize(16).setFont(font));
			/**
			 * 生成目录：
			 1.先解析pdf文档，将关键字列表的内容对应所属的pdf页数存入map中.
			 2.生成目录页起始页和页数。
			 3.生成tab。
			 4.添加pageNumberDestination，并将文本对应原来pdf的页数存入。
			 */
			//1.原有页数（不包含目录）
			int numberOfPages = oldPdfDoc.getNumberOfPages();
			//2.增加pdf页数
			for (int i = 2; i <= catalogNum; i++) {
				// Page 1 already exists, so this adds catalogNum - 1 blank pages. With catalogNum
				// 3 it adds pages 2 and 3, and the body copies start at page 4.
				newPdfDoc.addNewPage();
			}

			//3.
			for (int i = 1 ; i <= numberOfPages; i++) {
				// Input page i is copied with its resources and appended, landing at new page
				// catalogNum + i.
				PdfPage page = oldPdfDoc.getPage(i).copyTo(newPdfDoc);
				newPdfDoc.addPage(page);
				// Map entries are visited in the order they were found. Entries therefore run in
				// page order, and keywords on the same page follow keywordList order.
				for (Map.Entry<String, Integer> entry : keyWords.entrySet()) {
					if (i == entry.getValue()) {
						// The key is "p" + (catalogNum + i - 1). Two keywords on the same page
						// reuse the same key.
						String destinationKey = "p" + (newPdfDoc.getNumberOfPages() - 1);
						// Builds an explicit destination [page /XYZ 0 top 1], which opens the page
						// at its upper-left corner at 100% zoom. It refers to the page object, so
						// it still holds after the pages are reordered below.
						PdfArray destinationArray = new PdfArray();
						destinationArray.add(page.getPdfObject());
						destinationArray.add(PdfName.XYZ);
						destinationArray.add(new PdfNumber(0));
						destinationArray.add(new PdfNumber(page.getMediaBox().getHeight()));
						destinationArray.add(new PdfNumber(1));
						try {
							newPdfDoc.addNamedDestination(destinationKey, destinationArray);
						} catch (Exception e) {
							// A failure to register the name is only printed, and the entry is
							// still added.
							System.out.println(e.getMessage());
						}
						Paragraph p = new Paragraph();
						p.setFont(font);
						// change the tabstop if you want to change the size of the page
						p.addTabStops(new TabStop(540, TabAlignment.RIGHT, new DottedLine()));
						p.add(entry.getKey());
						p.add(new Tab());
						// The page count now equals catalogNum + i, so the printed number is i -
						// firstPageNum. For example, with catalogNum 2, firstPageNum 1 and a
						// keyword first found on input page 5, it prints 7 - 2 - 1 = 4.
						p.add(String.valueOf(newPdfDoc.getNumberOfPages() - catalogNum - firstPageNum));
						// The whole entry is a link that jumps to the named destination registered
						// above.
						p.setProperty(Property.ACTION, PdfAction.createGoTo(destinationKey));
						document.add(p);
					}
				}
			}

			//4.正文前firstPageNum页移动至目录之前
			for (int i = 1; i <= firstPageNum; i++) {
				// The body page wanted at position i is always at i + catalogNum, because each
				// move pushes the contents pages back by one. For example, catalogNum 2 and
				// firstPageNum 2 moves page 3 to 1, then page 4 to 2, giving body 1, body 2,
				// contents, contents, body 3.
				PdfPage firstPage = newPdfDoc.getPage(i + catalogNum);
				newPdfDoc.movePage(firstPage, i);
			}
			// Closing the Document closes newPdfDoc and writes the finished PDF into returnStream.
			document.close();
			oldPdfDoc.close();
			return returnStream;
		}catch (Exception e){
			// Any failure is rethrown as a plain Exception that carries only a fixed prefix plus
			// the message text.
			throw new Exception("生成pdf目录失败:"+e.getMessage());
		}
	}

	/**
	 * 读取流中pdf，获取关键词位置
	 * @param byteArrayOutputStream 输出流中的pdf
	 * @return
	 */
	public static LinkedHashMap<String, Integer> getKeyWords(ByteArrayOutputStream byteArrayOutputStream,List<String> keywordList) {
		// 创建一个存放搜索结果的Map，关键词对应所在页码
		LinkedHashMap<String, Integer> map = new LinkedHashMap<>();
		try {
			// Works on a copy of the stream's bytes, so the caller's stream is left as it was and
			// can be read again.
			PdfReader pdfReader = new PdfReader(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
			PdfDocument pdfDocument = new PdfDocument(pdfReader);
			// 获取当前pdf的页数
			int pageNum=pdfDocument.getNumberOfPages();
			// 创建PDF内容解析对象并调用解析方法
			PdfDocumentContentParser pdfDocumentContentParser = new PdfDocumentContentParser(pdfDocument);
			// Maps each keyword to its first page. Keywords never found are absent from the map,
			// so catalog lists only found keywords.
			map = findKeyWord(pdfDocumentContentParser,pageNum,keywordList);
		} catch (IOException e) {
			// IO failures become unchecked, so callers need not declare IOException.
			throw new UncheckedIOException(e);
		}
		return map;
	}

	/**
	 * 文本查找方法
	 * @param pdfDocumentContentParser pdf内容解析对象
	 * @param pageNum pdf的页数
	 * @return 返回关键词所在页映射
	 * @throws IOException
	 */
	private static LinkedHashMap<String,Integer> findKeyWord(PdfDocumentContentParser pdfDocumentContentParser, int pageNum,List<String> keywordList) throws IOException {
		// 创建存放搜索结果的Map，关键词对应所在页码
		LinkedHashMap<String,Integer> map = new LinkedHashMap<>();
		// 以页为单位查找
		for (int i = 1; i <= pageNum ; i++) {
			// Each keyword is treated as a regex, so metacharacters must be escaped. The map keeps
			// the first page where each keyword appears.
			for (String key : keywordList) {
				// A fresh strategy for each keyword and page keeps matches from other pages out of
				// the result. The work is pages × keywords parses, so 10 pages and 5 keywords
				// means 50 parses.
				RegexBasedLocationExtractionStrategy strategy = new RegexBasedLocationExtractionStrategy(key);
				pdfDocumentContentParser.processContent(i, strategy);
				Collection<IPdfTextLocation> resultantLocations = strategy.getResultantLocations();
				// Matching runs on one page's text at a time, so a keyword split across a page
				// break is not found.
				if(CollectionUtils.isNotEmpty(resultantLocations)){
					map.putIfAbsent(key,i);
				}
			}
		}
		// An empty keywordList gives an empty map, and catalog then writes only the title and
		// heading.
		return map;
	}

	/**
	 * 对已存在的Pdf进行加密处理
	 * @param byteArray 已存在的Pdf文档字节数组
	 * @param password 加密密码
	 * @return 加密后的Pdf文档字节数组
	 * @throws Exception
	 */
	public static ByteArrayOutputStream encrypt(byte[] byteArray, String password) throws Exception {
		// The stamper writes the flattened, encrypted PDF into this in-memory stream.
		ByteArrayOutputStream  byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			// Uses the older com.lowagie reader and stamper on the raw bytes, not iText 7.
			com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(byteArray);
			PdfStamper stamper = new PdfStamper(reader, byteArrayOutputStream);
			// 关闭域
			stamper.setFormFlattening(true);
			// 加密password password
			byte[] userPassword = null;
			// The owner password is encoded with the platform default charset. A null password
			// throws NullPointerException here.
			byte[] ownerPassword = password.getBytes();
			// RC4 40位加密，后一次设置覆盖前一次
			stamper.setEncryption(userPassword, ownerPassword, ALLOW_MODIFY_CONTENTS, STRENGTH40BITS);
			// Only the second setEncryption call takes effect, and it allows assembly only,
			// with 40-bit strength.
			stamper.setEncryption(userPassword, ownerPassword, ALLOW_ASSEMBLY, STRENGTH40BITS);
			// Closing the stamper is what writes the output document, and the reader is closed
			// after it.
			stamper.close();
			reader.close();
		} catch (Exception e) {
			throw e;
		}
		// Closing has no effect on a ByteArrayOutputStream, so the caller can still read its
		// bytes.
		byteArrayOutputStream.close();
		return byteArrayOutputStream;
	}

	/**
	 * 输入流转字节数组
	 * @param input 输入流
	 * @return
	 * @throws IOException
	 */
	public static byte[] toByteArray(InputStream input) throws IOException {
		// A null stream gives null, not an empty array.
		if (input == null) {
			return null;
		}
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n = 0;
		// read returns -1 only at the end of the stream. The input is read fully but not closed,
		// so the caller still owns it.
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
		}
		return output.toByteArray();
	}


	/**
	 * Demo: renders a fixed HTML sample with page handlers (firstPage 0) and a watermark, applies
	 * the same flattening and owner-password settings as encrypt, and writes the result to a local
	 * file.
	 */
	public static void main(String[] args) throws Exception {
		Context context = new Context();
		context.setVariable("name", "Hello World ~");
		context.setVariable("array", new String[]{"土豆", "番茄", "白菜"});
		// The sample uses four font-family names with bold runs, to show which of them the font
		// provider resolves.
		String html2 = "<p><span style=\"font-family: Microsoft YaHei;\">微软雅黑: 粗体前A<strong>A粗体A</strong>A粗体后</span></p>\n<p><span style=\"font-family: SimSun;\">宋体: 粗体前A<strong>A粗体A</strong>A粗体后</span></p>\n<p><span style=\"font-family: STHeiti;\">黑体: 粗体前A<strong>A粗体A</strong>A粗体后</span></p><p><span style=\"font-family: Times New Roman;\">Times New Roman: pre bdA<strong>AbdA</strong>Aaft bd</span></p>\n";
		// The watermark has 19 characters, which is not over 20, so WatermarkingEventHandler draws
		// it at 50pt.
		ByteArrayOutputStream byteArrayOutputStream = generatePdfFromHtml(html2, "仅限【示例科技】天选产品使用，请勿外传", 0);
		String path = "D:/z-report666.pdf";
		com.lowagie.text.pdf.PdfReader reader2 = new com.lowagie.text.pdf.PdfReader(byteArrayOutputStream.toByteArray());
		ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
		PdfStamper stamper = new PdfStamper(reader2, byteArrayOutputStream2);
		stamper.setFormFlattening(true);
		byte[] ownerPassword = "123".getBytes();
		stamper.setEncryption(null, ownerPassword, ALLOW_MODIFY_CONTENTS, STRENGTH40BITS);
		stamper.setEncryption(null, ownerPassword, ALLOW_ASSEMBLY, STRENGTH40BITS);
		stamper.close();
		reader2.close();
		FileOutputStream fileOutputStream = new FileOutputStream(path);
		fileOutputStream.write(byteArrayOutputStream2.toByteArray());
		fileOutputStream.close();
		byteArrayOutputStream2.close();
	}

	/**
	 * Second demo: fills a field named user_name through both the path-based and stream-based
	 * entry points, then flattens and encrypts the source template with the com.lowagie stamper.
	 */
	public static void main2(String[] args) throws Exception {
		String watermarkText="仅限示例科技天选产品";
		Map<String,String> params = new HashMap<String,String>();
		params.put("user_name", "妖怪");
		fillTemplateBy("E:/report.pdf","D:/666.pdf",params,watermarkText);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		PdfReader reader = new PdfReader("E:/report.pdf");
		PdfWriter writer = new PdfWriter(byteArrayOutputStream);
		fillTemplate(reader,writer,params,watermarkText);
		String path = "D:/report67.pdf";

		com.lowagie.text.pdf.PdfReader reader2 = new com.lowagie.text.pdf.PdfReader("E:/report.pdf");
		PdfStamper stamper = new PdfStamper(reader2, new FileOutputStream(path));
		stamper.setFormFlattening(true); // 锁定表单（防止在其他软件重新编辑）

		// ================ 添加加密设置 ================
		// 参数说明：
		// 1. userPassword：打开文档的密码（普通用户密码），设为null允许免密打开
		// 2. ownerPassword：权限密码（高级用户密码），用于解除所有限制
		// 3. permissions：权限设置（整型标志位）
		// 4. encryptionType：加密强度
		stamper.setEncryption(
				"123".getBytes(),            // 开档密码
				"123".getBytes(),     // 权限密码
				ALLOW_ASSEMBLY,
				ENCRYPTION_AES_128        // AES加密
		);
		// As the encrypt comment notes, a later setEncryption call replaces an earlier one, so the
		// final 40-bit call here overrides the AES settings above.
		byte[] ownerPassword = "123".getBytes();
		stamper.setEncryption(null, ownerPassword, ALLOW_MODIFY_CONTENTS, STRENGTH40BITS);
		stamper.setEncryption(null, ownerPassword, ALLOW_ASSEMBLY, STRENGTH40BITS);
		stamper.close();
		reader2.close();
	}
}
