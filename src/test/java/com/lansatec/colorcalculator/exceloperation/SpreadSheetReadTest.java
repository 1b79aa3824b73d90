/*
 * Builds a five-row .xls file with JExcel, then reads it back through SpreadSheetRead. Column 0
 * holds the wavelengths 400 to 440 in steps of 10, and column 1 holds the values 0.5 to 4.5. The
 * bounds 410 and 430 must keep exactly the three rows between them, ends included.
 */
package com.lansatec.colorcalculator.exceloperation;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.HashMap;

import jxl.Workbook;
import jxl.write.Number;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SpreadSheetReadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheValuesBetweenTheBounds() throws Exception {
        File file = folder.newFile("spectrum.xls");
        WritableWorkbook workbook = Workbook.createWorkbook(file);
        WritableSheet sheet = workbook.createSheet("data", 0);
        for (int row = 0; row < 5; row++) {
            sheet.addCell(new Number(0, row, 400 + 10 * row));
            sheet.addCell(new Number(1, row, 0.5 + row));
        }
        workbook.write();
        workbook.close();

        HashMap<String, Float> values = new SpreadSheetRead().read(null, file.getPath(), 0, 0, 410, 430);
        assertEquals(3, values.size());
        // Row 1 holds 410 and 0.5 + 1 = 1.5, and row 3 holds 430 and 3.5. The keys are the
        // wavelength as whole-number text, "410" and not "410.0".
        assertEquals(1.5f, values.get("410"), 1e-6);
        assertEquals(3.5f, values.get("430"), 1e-6);
    }
}
