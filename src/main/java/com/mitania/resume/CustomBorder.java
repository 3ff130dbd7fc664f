/*
 * Strokes a fixed rectangle on each PDF page as the page ends, through iText's page event hook.
 */
package com.mitania.resume;

import android.util.Log;

import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

public class CustomBorder extends PdfPageEventHelper {
	

	public void onEndPage(PdfWriter writer, Document document) {

		PdfContentByte cb = writer.getDirectContent();
		Rectangle rect = writer.getPageSize();

		// The border coordinates are fixed points and do not follow the page size read above,
		// which is only logged.
		cb.rectangle(21, 21, 553, 800);
		Log.d("get size of page", rect.getLeft() + "::" + rect.getBottom()+ "::" + rect.getWidth() + "::" + rect.getHeight());

		cb.stroke();

	}
}
