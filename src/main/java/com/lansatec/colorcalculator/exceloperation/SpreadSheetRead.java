/*
 * Reads pairs of numbers from two adjacent columns of an .xls sheet into a map keyed by the first
 * column's cell text.
 */
package com.lansatec.colorcalculator.exceloperation;

import android.content.Context;

import com.lansatec.colorcalculator.exception.ColorCalculatorException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import jxl.Cell;
import jxl.CellType;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class SpreadSheetRead {
	public HashMap<String, Float> read(Context pCxt, String pFilePath, int pSheetNo, int pColumnNo, int pStartingRow, int pEndingRow) throws ColorCalculatorException{
		HashMap<String, Float> pDSeries =  new HashMap<String, Float>();
		
		Workbook workbook = null;
		Sheet sheet;
		Cell sCell, dCell;
		File inputFile = new File(pFilePath);
		try {
			workbook = Workbook.getWorkbook(inputFile);
			sheet = workbook.getSheet(pSheetNo);
			sheet.getColumn(pColumnNo);
			// findCell matches cell contents anywhere on the sheet. The loop bounds are therefore
			// the rows of the first cells whose text equals the given numbers, not those numbers
			// as row indices.
			Cell findCell = sheet.findCell(String.valueOf(pStartingRow));
			int startRow = findCell.getRow();
			findCell = sheet.findCell(String.valueOf(pEndingRow));
			int endRow = findCell.getRow();
			for(int i=startRow; i<=endRow; i++){
				sCell = sheet.getCell(pColumnNo, i);
				dCell = sheet.getCell(pColumnNo+1, i);
				// Only rows whose key cell is numeric are kept, and a repeated key keeps the last
				// row's value. A non-numeric neighbour cell makes Float.parseFloat throw
				// NumberFormatException, which is not wrapped.
				if(sCell.getType() == CellType.NUMBER){
					pDSeries.put(sCell.getContents(), Float.parseFloat(dCell.getContents()));
				}
			}
			
		} catch (BiffException e) {
			throw new ColorCalculatorException(e.getMessage());
		} catch (IOException e) {
			throw new ColorCalculatorException(e.getMessage());
		} finally {
			if (workbook != null) {
				workbook.close();
			}
		}
		return pDSeries;

	}
}
