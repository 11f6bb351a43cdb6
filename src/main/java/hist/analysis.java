/*
 * Runs as an applet showing one drop-down list that either opens a histogram of a built-in dataset
 * or opens a rawDataFrame for typed data. init fills the list and the data table, then registers
 * SymItem, whose handler maps the chosen index to a dataset. As the dataFrameInt owner, the class
 * gets the parsed dataSet back through newData, which plots its first column. It also gets the raw
 * text through description and keeps it in descript, so the entry window reopens with it.
 */
package hist;

import RVLS.dataFrameInt;
import RVLS.dataSet;
import RVLS.parameters;
import RVLS.rawDataFrame;

public class analysis
	extends java.applet.Applet
	implements dataFrameInt {

	/**
	 * Must match the number of arrays loaded into data and of names in dsn, since list indices 1
	 * through numDataSets map to data[i - 1] and dsn[i - 1].
	 */
	final int numDataSets = 5;
	final double[] grip = {
		105.50, 106.50, 94.00, 90.50, 104.00, 171.00, 107.50, 124.50, 87.00,
		102.50, 119.00, 54.00, 119.00, 88.50, 157.50, 110.00, 92.50, 99.50,
		109.00, 114.00, 92.00, 138.00, 91.50, 189.00, 115.00, 121.00, 128.50,
		128.00, 82.00, 128.50, 118.00, 104.50, 122.50, 88.00, 105.00, 127.00,
		120.50, 103.00, 115.50, 78.00, 94.50, 99.00, 115.00, 122.00, 91.50,
		117.50, 99.00, 121.50, 99.50, 89.00, 92.50, 124.50, 130.50, 103.00,
		103.00, 153.00, 111.50, 131.00, 129.00, 112.00, 94.00, 106.00, 109.50,
		118.50, 120.50, 77.00, 130.00, 118.50, 98.50, 93.00, 76.00, 80.50, 85.00,
		114.50, 128.00, 146.00, 125.00, 153.00, 103.00, 81.50, 107.00, 113.00,
		123.50, 82.00, 100.50, 95.00, 75.50, 131.00, 98.50, 119.50, 99.00, 101.00,
		152.50, 64.00, 91.00, 123.00, 111.50, 112.50, 86.50, 142.00, 71.00, 95.50,
		136.50, 94.50, 90.50, 111.50, 111.00, 119.00, 119.50, 134.00, 134.00,
		132.50, 121.50, 91.50, 173.50, 128.50, 144.50, 29.00, 135.00, 89.00, 87.00,
		104.50, 120.00, 117.50, 100.00, 92.00, 124.50, 103.50, 54.50, 136.00,
		124.50, 97.50, 114.00, 127.50, 104.00, 141.00, 84.50, 123.00, 133.50,
		132.50, 82.50, 131.00, 147.00, 109.50, 54.00, 126.00, 94.00},
		
		arm = {
			80.50, 93.00, 81.00, 33.50, 47.50, 125.50, 81.50, 83.50, 65.00, 77.50,
			54.50, 68.50, 101.00, 109.50, 103.50, 79.50, 85.00, 91.50, 63.50, 94.00,
			96.50, 84.50, 64.00, 122.00, 101.50, 84.00, 93.50, 84.00, 39.00, 88.00,
			70.50, 69.50, 66.50, 25.00, 63.50, 104.50, 86.00, 85.50, 36.00, 69.50,
			88.50, 62.00, 96.50, 90.50, 71.00, 61.50, 80.00, 106.50, 44.00, 77.00,
			85.00, 106.00, 104.50, 52.50, 89.50, 132.00, 95.00, 77.50, 58.50, 83.00,
			97.50, 94.50, 104.50, 94.50, 95.00, 29.00, 84.00, 113.50, 69.50, 61.00,
			47.00, 36.00, 83.00, 82.50, 79.50, 108.00, 108.00, 67.00, 64.50, 55.00,
			70.50, 96.00, 69.00, 78.00, 51.00, 64.50, 57.50, 93.00, 65.50, 88.50,
			75.50, 89.00, 97.00, 48.50, 59.50, 96.50, 70.50, 69.50, 60.00, 115.00,
			66.00, 89.00, 90.00, 62.50, 64.50, 95.50, 101.00, 82.50, 90.50, 103.50,
			89.00, 83.50, 89.00, 73.00, 117.00, 80.00, 94.00, 19.00, 101.50, 60.00,
			101.50, 69.00, 100.00, 56.50, 75.50, 57.00, 82.00, 77.00, 35.00, 90.50,
			76.50, 58.50, 62.00, 95.50, 68.50, 113.00, 83.00, 66.50, 87.50, 99.00,
			57.50, 86.00, 71.00, 86.50, 67.50, 63.50, 38.00},
			
			faithful = {
				4.3846, 3.8718, 4.0020, 4.0437, 3.5155, 4.0703, 2.2424, 4.6848, 1.7120,
				4.9231, 1.7158, 4.6384, 3.4113, 4.2514, 1.6998, 3.9056, 3.6761, 3.1189,
				4.0260, 1.7686, 4.0861, 1.7508, 3.2102, 1.8535, 4.6320, 1.9863, 4.5158,
				3.9262, 4.3355, 2.3158, 3.8371, 1.8945, 4.5848, 1.8031, 4.7309, 1.7818,
				4.5646, 1.8433, 3.5107, 4.0060, 3.7080, 3.7016, 4.2532, 3.5949, 3.7978,
				3.7818, 3.7421, 2.5143, 4.5196, 4.1101, 3.6921, 3.8107, 3.4182, 4.0046,
				2.2649, 4.3995, 4.0650, 4.2395, 3.3475, 2.0122, 4.3409, 2.9138, 4.5953,
				1.9117, 3.5787, 3.7347, 3.7186, 1.8046, 4.6201, 3.5056, 4.0152, 3.6614,
				1.6610, 4.6078, 1.6671, 3.9919, 1.7827, 4.4116, 1.8866, 4.6441, 2.9374,
				3.5013, 1.9588, 4.2747, 1.8250, 4.1265, 1.8387, 4.6611, 4.1990, 3.9387,
				4.3229, 1.8411, 4.5256, 2.0340, 4.1612, 4.4218, 4.0613, 4.1278, 3.9554,
				4.0947, 2.7226, 4.5854, 1.9084, 4.4885, 1.9683, 4.8152, 4.1333},
				
				sousaAway = {
					410.0, 347.0, 438.0, 390.0, 440.0, 410.0, 420.0, 420.0, 438.0, 414.0,
					482.0, 390.0, 400.0, 440.0, 360.0, 462.0, 430.0, 432.0, 428.0, 344.0,
					410.0, 340.0, 350.0, 430.0, 374.0, 417.0, 434.0, 434.0, 361.0, 480.0,
					400.0},
	sousaHome = {
		370.0, 410.0, 380.0, 364.0,
		363.0, 375.0, 430.0,
			410.0, 370.0, 440.0, 380.0, 420.0,
			410.0, 415.0, 430.0, 464.0, 430.0,
			480.0, 480.0, 371.0, 365.0, 420.0, 460.0, 400.0, 380.0, 380.0,
	 366.0, 500.0, 380.0,
			420.0, 430.0, 370.0, 368.0,
			364.0, 374.0
	};
	/**
	 * Built in init; each row refers to one of the arrays above, in the same order as the names in
	 * dsn.
	 */
	double[][] data;
	final String[] dsn =
		{
			"Old Faithful", "Sosa Home", "Sosa Away", "Arm Strength",
			"Grip Strength" };

	/**
	 * Last text accepted in the entry window; it starts empty, so the first entry window opens
	 * blank.
	 */
	public String descript = "";

	java.awt.Choice choice1;
	public void init() {
		setLayout(null);
		setSize(160, 25);

		choice1 = new java.awt.Choice();
		// Item 0 is only a prompt, and the last item, at index numDataSets + 1, opens the entry
		// window; the handler relies on this order.
		choice1.addItem("Choose a dataset");
		choice1.addItem(dsn[0]);
		choice1.addItem(dsn[1]);
		choice1.addItem(dsn[2]);
		choice1.addItem(dsn[3]);
		choice1.addItem(dsn[4]);
		choice1.addItem("Enter data");
		try {
			choice1.select(0);
		} catch (IllegalArgumentException e) {
		};
		add(choice1);
		choice1.setBounds(0, 0, 160, 23);
		data = new double[numDataSets][];
		data[0] = faithful;
		data[1] = sousaHome;
		data[2] = sousaAway;
		data[3] = arm;
		data[4] = grip;
		setBackground(parameters.getBackGroundColor());
		choice1.setBackground(java.awt.Color.white);

		SymItem lSymItem = new SymItem();
		choice1.addItemListener(lSymItem);
	}

	/**
	 * Forwards item events from choice1 to its handler.
	 */
	class SymItem implements java.awt.event.ItemListener {
		public void itemStateChanged(java.awt.event.ItemEvent event) {
			Object object = event.getSource();
			if (object == choice1)
				choice1_ItemStateChanged(event);
		}
	}

	/**
	 * Index 0 does nothing; for example, index 3 draws data[2] titled with dsn[2], and index 6,
	 * above numDataSets, opens data entry instead.
	 */
	void choice1_ItemStateChanged(java.awt.event.ItemEvent event) {
		int i = choice1.getSelectedIndex();
		if (i > 0) {
			if (i > numDataSets) {
				// want to enter data
				rawDataFrame wf = new rawDataFrame(this, descript);

				wf.show();

			} else {

				iHistFrame nf =
					new iHistFrame(data[i - 1]);
				nf.setBackground(parameters.getBackGroundColor());
				nf.setTitle("Histogram of " + dsn[i - 1]);
				nf.show();
			}
		}
	}

	/**
	 * The int argument is not used here; only the text is kept for the next entry window.
	 */
	public void description(String s, int i) {
		// a little silly when called in this class
		descript = s;
	}

	/**
	 * Only the first variable of the entered dataset is plotted, so any further columns are not
	 * shown.
	 */
	public void newData(dataSet data) {
		double[] d = data.getVar(0);

		iHistFrame nf = new iHistFrame(d);
		nf.setTitle("Histogram of Entered Data");
		nf.setBackground(parameters.getBackGroundColor());

		nf.show();
	}

}
