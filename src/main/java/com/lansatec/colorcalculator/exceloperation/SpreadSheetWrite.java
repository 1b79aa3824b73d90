/*
 * Writes one .xls workbook with three sheets. All three share the same header values and list
 * wavelength rows at steps of 5, 10 and 20. Data comes in through the constructor or setters as
 * four maps keyed by wavelength text plus five scalars. For each sheet, write calls createLabel,
 * which also builds the cell formats, then createContent. createContent uses the startingRange and
 * interval fields as its row cursor, so the order of these steps matters.
 */
package com.lansatec.colorcalculator.exceloperation;

import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import jxl.CellView;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.UnderlineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.biff.RowsExceededException;

public class SpreadSheetWrite {

	/**
	 * Keyed by wavelength as text, such as "340"; createContent looks up every map with
	 * String.valueOf of the current wavelength. This map's size also caps the row count of each
	 * sheet.
	 */
	HashMap<String, Float> dSeriesGeneratedValue = new HashMap<String, Float>();
	HashMap<String, Float>	dSeriesS0 = new HashMap<String, Float>();
	HashMap<String, Float>	dSeriesS1 = new HashMap<String, Float>();
	HashMap<String, Float>	dSeriesS2 = new HashMap<String, Float>();
	
	/**
	 * Header scalars, written into column 1, rows 0 to 4, of every sheet.
	 */
	float dSeriesXD, dSeriesYD, dSeriesM1, dSeriesM2, temperature;
	/**
	 * startingRange is the current wavelength and grows by interval for each row written.
	 */
	int interval, startingRange;
	private WritableCellFormat times;
	private WritableCellFormat timesBoldUnderline;
	
	private String inputFile;
	
	public SpreadSheetWrite(){
		
	}
	
	/**
	 * pOffset and pStartingRange are stored, but write overwrites both before every sheet. ".xls"
	 * is appended to filename here.
	 */
	public SpreadSheetWrite(HashMap<String, Float> pDSeriesGeneratedValue, HashMap<String, Float> pDSeriesS0, HashMap<String, Float> pDSeriesS1, HashMap<String, Float> pDSeriesS2, float pDSeriesXD, float pDSeriesYD, float pDSeriesM1, float pDSeriesM2, float pTemperature, int pOffset, int pStartingRange, String filename){

		this.dSeriesGeneratedValue = pDSeriesGeneratedValue;
		this.dSeriesS0 = pDSeriesS0;
		this.dSeriesS1 = pDSeriesS1;
		this.dSeriesS2 = pDSeriesS2;
		this.dSeriesXD = pDSeriesXD;
		this.dSeriesYD = pDSeriesYD;
		this.dSeriesM1 = pDSeriesM1;
		this.dSeriesM2 = pDSeriesM2;
		this.temperature = pTemperature;
		this.startingRange = pStartingRange;
		this.interval = pOffset;
		this.inputFile = filename+".xls";
	}
	
	
	public void write() throws Exception 
	  {
	    // The no-argument constructor leaves inputFile null, so setInputFile must be called first
	    // or new File throws NullPointerException.
	    File file = new File(inputFile);
	    Log.e("inputFile", inputFile);
	    WorkbookSettings wbSettings = new WorkbookSettings();
 
	    wbSettings.setLocale(new Locale("en", "EN"));
 
	    WritableWorkbook workbook = Workbook.createWorkbook(file, wbSettings);
	    workbook.createSheet("D-Series-05nm", 0);
	    workbook.createSheet("D-Series-10nm", 1);
	    workbook.createSheet("D-Series-20nm", 2);
	    WritableSheet excelSheet05 = workbook.getSheet(0);
	    WritableSheet excelSheet10 = workbook.getSheet(1);
	    WritableSheet excelSheet20 = workbook.getSheet(2);
	    
	    // Each sheet restarts at 340 with its own step, and createContent uses the sheet index to
	    // pick the upper cutoff.
	    startingRange = 340;
	    interval = 5;
	    createLabel(excelSheet05);
	    createContent(excelSheet05,0);
	    startingRange = 340;
	    interval = 10;
	    createLabel(excelSheet10);
	    createContent(excelSheet10,1);
	    startingRange = 340;
	    interval = 20;
	    createLabel(excelSheet20);
	    createContent(excelSheet20,2);
 
	    // Cells reach the file only at this point.
	    workbook.write();
	    workbook.close();
	  }
	
	/**
	 * Besides adding the captions, this assigns the times and timesBoldUnderline fields that
	 * addCaption and addNumber read. It must therefore run before createContent on a new instance.
	 * Any Exception or Error is printed and swallowed, so a failed caption is simply missing.
	 */
	private void createLabel(WritableSheet pSheet)
	  {
	    // Lets create a times font
	    try {
	      WritableFont times10pt = new WritableFont(WritableFont.TIMES, 12);
	      // Define the cell format
	      times = new WritableCellFormat(times10pt);
	      // Lets automatically wrap the cells
	      times.setWrap(true);
	 
	      // create a bold font with underlines
	      WritableFont times10ptBoldUnderline = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false,
		          UnderlineStyle.SINGLE);
	      timesBoldUnderline = new WritableCellFormat(times10ptBoldUnderline);
	      // Lets automatically wrap the cells
	      timesBoldUnderline.setWrap(true);
	 
	      CellView cv = new CellView();
	      cv.setFormat(times);
	      cv.setFormat(timesBoldUnderline);
	      cv.setAutosize(true);
	      // Column 0, rows 0 to 4, labels the header values, and row 0 of columns 3, 4, 6, 7 and 8
	      // labels the table columns.
	      addCaption(pSheet, 0, 0, "Temperature");
	      addCaption(pSheet, 0, 1, "xD");
	      addCaption(pSheet, 0, 2, "yD");
	      addCaption(pSheet, 0, 3, "m1");
	      addCaption(pSheet, 0, 4, "m2");
	      addCaption(pSheet, 3, 0, "Wave-Length");
	      addCaption(pSheet, 4, 0, "Lamda");
	      addCaption(pSheet, 6, 0, "S0");
	      addCaption(pSheet, 7, 0, "S1");
	      addCaption(pSheet, 8, 0, "S2");
	      
	      
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	    catch (Error e) {
	        e.printStackTrace();
	      }
	  }
	
	private void createContent(WritableSheet pSheet, int pSeriesCount) throws WriteException,
	      RowsExceededException {
	    //Write a few number
	    addNumber(pSheet, 1, 0, temperature);
	    addNumber(pSheet, 1, 1, dSeriesXD);
	    addNumber(pSheet, 1, 2, dSeriesYD);
	    addNumber(pSheet, 1, 3, dSeriesM1);
	    addNumber(pSheet, 1, 4, dSeriesM2);
	    // index is the output row; it is incremented before writing, so data starts on row 1,
	    // under the captions.
	    int index = 0;
	    while(index < dSeriesGeneratedValue.size()){
	    	// Sheet 1 stops after 830 and sheet 2 after 820, while sheet 0 is bounded only by the
	    	// map size. Example: from 340 at step 10, the rows run 340 to 830, 50 rows if the map
	    	// holds at least 50 entries; at step 20 they run 340 to 820, 25 rows.
	    	if(!(startingRange > 820 && pSeriesCount == 2) && !(startingRange > 830 && pSeriesCount ==1)){
		    	index++;
		    	addNumber(pSheet, 3, index, startingRange);
		    // A wavelength missing from any of the four maps gives a null Float. Unboxing it into
		    // the float parameter throws NullPointerException.
		    addNumber(pSheet, 4, index, dSeriesGeneratedValue.get(String.valueOf(startingRange)));
		    addNumber(pSheet, 6, index, dSeriesS0.get(String.valueOf(startingRange)));
		    addNumber(pSheet, 7, index, dSeriesS1.get(String.valueOf(startingRange)));
		    addNumber(pSheet, 8, index, dSeriesS2.get(String.valueOf(startingRange)));
		    startingRange += interval;
	    	} else {
	    		break;
	    	}
	    }
	    
	  }
	
	private void addCaption(WritableSheet sheet, int column, int row, String s)
	      throws RowsExceededException, WriteException {
	    Label label;
	    label = new Label(column, row, s, timesBoldUnderline);
	    sheet.addCell(label);
	  }
	
	/**
	 * Numbers use the wrapped Times format in times, while captions use the bold underlined one.
	 */
	private void addNumber(WritableSheet sheet, int column, int row, float pString)
	      throws WriteException, RowsExceededException {
	    jxl.write.Number number;
	    number = new jxl.write.Number(column, row, pString, times);
	    sheet.addCell(number);
	  }
	
	/**
	 * @return the dSeriesGeneratedValue
	 */
	public HashMap<String, Float> getdSeriesGeneratedValue() {
		return dSeriesGeneratedValue;
	}

	/**
	 * @param dSeriesGeneratedValue the dSeriesGeneratedValue to set
	 */
	public void setdSeriesGeneratedValue(HashMap<String, Float> dSeriesGeneratedValue) {
		this.dSeriesGeneratedValue = dSeriesGeneratedValue;
	}

	/**
	 * @return the dSeriesS0
	 */
	public HashMap<String, Float> getdSeriesS0() {
		return dSeriesS0;
	}

	/**
	 * @param dSeriesS0 the dSeriesS0 to set
	 */
	public void setdSeriesS0(HashMap<String, Float> dSeriesS0) {
		this.dSeriesS0 = dSeriesS0;
	}

	/**
	 * @return the dSeriesS1
	 */
	public HashMap<String, Float> getdSeriesS1() {
		return dSeriesS1;
	}

	/**
	 * @param dSeriesS1 the dSeriesS1 to set
	 */
	public void setdSeriesS1(HashMap<String, Float> dSeriesS1) {
		this.dSeriesS1 = dSeriesS1;
	}

	/**
	 * @return the dSeriesS2
	 */
	public HashMap<String, Float> getdSeriesS2() {
		return dSeriesS2;
	}

	/**
	 * @param dSeriesS2 the dSeriesS2 to set
	 */
	public void setdSeriesS2(HashMap<String, Float> dSeriesS2) {
		this.dSeriesS2 = dSeriesS2;
	}

	/**
	 * @return the dSeriesXD
	 */
	public float getdSeriesXD() {
		return dSeriesXD;
	}

	/**
	 * @param dSeriesXD the dSeriesXD to set
	 */
	public void setdSeriesXD(float dSeriesXD) {
		this.dSeriesXD = dSeriesXD;
	}

	/**
	 * @return the dSeriesYD
	 */
	public float getdSeriesYD() {
		return dSeriesYD;
	}

	/**
	 * @param dSeriesYD the dSeriesYD to set
	 */
	public void setdSeriesYD(float dSeriesYD) {
		this.dSeriesYD = dSeriesYD;
	}

	/**
	 * @return the dSeriesM1
	 */
	public float getdSeriesM1() {
		return dSeriesM1;
	}

	/**
	 * @param dSeriesM1 the dSeriesM1 to set
	 */
	public void setdSeriesM1(float dSeriesM1) {
		this.dSeriesM1 = dSeriesM1;
	}

	/**
	 * @return the dSeriesM2
	 */
	public float getdSeriesM2() {
		return dSeriesM2;
	}

	/**
	 * @param dSeriesM2 the dSeriesM2 to set
	 */
	public void setdSeriesM2(float dSeriesM2) {
		this.dSeriesM2 = dSeriesM2;
	}

	/**
	 * @return the interval
	 */
	public int getInterval() {
		return interval;
	}

	/**
	 * @param interval the interval to set
	 */
	public void setInterval(int interval) {
		this.interval = interval;
	}

	/**
	 * @return the temperature
	 */
	public float getTemperature() {
		return temperature;
	}

	/**
	 * @param temperature the temperature to set
	 */
	public void setTemperature(float temperature) {
		this.temperature = temperature;
	}

	/**
	 * @return the startingRange
	 */
	public int getStartingRange() {
		return startingRange;
	}

	/**
	 * @param startingRange the startingRange to set
	 */
	public void setStartingRange(int startingRange) {
		// Like setInterval, this has no effect on write, which resets startingRange to 340 before
		// each sheet.
		this.startingRange = startingRange;
	}

	/**
	 * Unlike the constructor, this takes the name as given, without appending ".xls".
	 */
	public void setInputFile(String pFilename){
		this.inputFile = pFilename;
	}
}
