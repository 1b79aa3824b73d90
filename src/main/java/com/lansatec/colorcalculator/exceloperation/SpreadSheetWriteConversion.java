/*
 * Builds a one-sheet .xls workbook of conversion results on external storage, adding one column
 * block per write call. getInstance hands out one shared instance, and the static columnNumber,
 * never reset, moves each block further right. Each write puts captions in one column and up to
 * four numbers in a later column, all styled with timesBoldUnderline. Nothing here saves the
 * workbook: cells reach the file only when write() and close() are called on the public workbook
 * field.
 */
package com.lansatec.colorcalculator.exceloperation;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class SpreadSheetWriteConversion {
	
	File file;
	private WritableCellFormat times;
	private WritableCellFormat timesBoldUnderline;
	public WritableWorkbook workbook;
	WritableSheet excelSheet;
	/**
	 * Advanced by 3 per write call: 1 in createContent and 2 in write.
	 */
	static int columnNumber;
	
	private volatile static SpreadSheetWriteConversion writeConversion;
	
	/**
	 * A createNewFile failure, such as a missing parent folder, is only printed; the constructor
	 * rethrows any IOException from createWorkbook.
	 */
	private void setOutputFile(String inputFile) {
		file = new File(inputFile);
		try {
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public SpreadSheetWriteConversion(String pFileName) throws IOException{
		
		setOutputFile(Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"Color Calculator"+"/"+"Excel"+"/"+pFileName+".xls");
		WorkbookSettings wbSettings = new WorkbookSettings();
		wbSettings.setLocale(new Locale("en", "EN"));
		try {
			workbook = Workbook.createWorkbook(file, wbSettings);
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
		workbook.createSheet("Conversions", 0);
		excelSheet = workbook.getSheet(0);
    
	}
	
	private void createLabel(WritableSheet pSheet, String pColorCoordinatesFrom,
			String pColorCoordinatesTo, String pColorCoordinatesValue, String pReferenceColor, String pReferenceLuminance, int pColumnNumber)
			throws WriteException {
 
		WritableFont times10pt = new WritableFont(WritableFont.ARIAL, 14);
		times = new WritableCellFormat(times10pt);
		times.setWrap(true);

		WritableFont times10ptBoldUnderline = new WritableFont(
				WritableFont.ARIAL, 12);
		timesBoldUnderline = new WritableCellFormat(times10ptBoldUnderline);
		timesBoldUnderline.setWrap(true);
 
		CellView cv = new CellView();
		cv.setFormat(times);
		cv.setAutosize(true);
	    
	    // Nonzero columns shift one to the right. Example: columnNumber 0, 3 and 6 put captions in
	    // columns 0, 4 and 7, and values in 2, 5 and 8. Only the first block has an empty column
	    // between captions and values.
	    if(pColumnNumber !=0 ){
	    	pColumnNumber++;
	    }
		addCaption(pSheet, pColumnNumber, 0, pColorCoordinatesFrom);

	    cv.setFormat(timesBoldUnderline);
		addCaption(pSheet, pColumnNumber, 1, pColorCoordinatesTo);
		addCaption(pSheet, pColumnNumber, 2, pColorCoordinatesValue);
		addCaption(pSheet, pColumnNumber, 3, pReferenceColor);
		// An empty luminance caption leaves row 4 without a caption.
		if(!pReferenceLuminance.isEmpty()){
			addCaption(pSheet, pColumnNumber, 4, pReferenceLuminance);
		}

	}
	
	private void createContent(WritableSheet pSheet, float pFirst, float pss, float pss1,
			float pss2, int pColumnNumber) throws WriteException,
			RowsExceededException {
		// Write a few number
		
		addNumber(pSheet, ++pColumnNumber, 1, pFirst);
		addNumber(pSheet, pColumnNumber, 2, pss);
		addNumber(pSheet, pColumnNumber, 3, pss1);
		// The fourth value is written only when it is above -100, so -100 or less leaves row 4 of
		// the value column blank.
		if(pss2 > -100){ 
		addNumber(pSheet, pColumnNumber, 4, pss2);
		}
		columnNumber++;
	}

	private void addCaption(WritableSheet sheet, int column, int row, String s)
			throws RowsExceededException, WriteException {

        Label label = new Label(column, row, s, timesBoldUnderline);
        sheet.addCell(label);
	}

	private void addNumber(WritableSheet sheet, int column, int row,
			float pString) throws WriteException, RowsExceededException {
	    jxl.write.Number number;
	    number = new jxl.write.Number(column, row, pString, timesBoldUnderline);
	    sheet.addCell(number);
	}
	
	/**
	 * Double-checked locking on the volatile field creates the instance once. pFileName matters
	 * only on the first call; later calls return the same workbook whatever name they pass.
	 */
	public static SpreadSheetWriteConversion getInstance(String pFileName) throws IOException
	{
		if (writeConversion == null) { 
			synchronized (SpreadSheetWriteConversion.class) 
			{
				if (writeConversion == null) {
					writeConversion = new SpreadSheetWriteConversion(pFileName);
				}
			}
		}
		return writeConversion;
	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		System.gc();
	}
	
	public void write(String pColorCoordinatesFrom, String pColorCoordinatesTo,  String pColorCoordinatesValue,  String pReferenceColor, String pReferenceLuminance,  float pSeriesxD,  float pSeriesyD,  float pOffsetm1, float pStartingRangeLambda) throws IOException, WriteException 
	  {
		  
		        createLabel(excelSheet, pColorCoordinatesFrom, pColorCoordinatesTo, pColorCoordinatesValue, pReferenceColor, pReferenceLuminance, columnNumber);
				// Passes columnNumber + 1, which createContent pre-increments, so values land two
				// columns after the unshifted caption position.
				createContent(excelSheet, pSeriesxD, pSeriesyD, pOffsetm1, pStartingRangeLambda, columnNumber+1);
				columnNumber += 2;
	  }
	
	
}
