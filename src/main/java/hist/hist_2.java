package hist;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Label;
import java.awt.Rectangle;

public class hist_2 extends Canvas
{
	public boolean frame = true;
	// tells whether to draw a frame around the histogram
	protected int gap;
	// inter-bin pixels to leave blank
	protected boolean clickable;
	// flag to indicate whether bin labels are clickable
	protected boolean drawYaxis = true;
	// flag to control drawing y-axis
	protected String title;
	protected int numSamples;
	// total of frequencies
	protected double fmax;
	// largest frequency
	protected Color color;
	public int[] f;
	// the bar tops in pixels for each interval
	int yinc;
	final int yoffset = 30;
	public final int yoffset2 = 16;
	public int xoffset = 25;
	public int offset2 = 0;
	public int rightMargin = 10;
	int[] fdata;
	// the frequency in each bin
	int[] mRect;
	int yintervals;
	int xaxisDec = 0;
	int rWidth;
	// width of bounding rect
	int theBin;
	public int width;
	public int numInt;
	// number of intervals
	public int rHeight;
	// height of the plot area
	public int inter;
	public double fmin;
	// lowest frequency
	public double sp2v, sv2p, ip2v, iv2p;
	float[] xdata;
	boolean top;
	boolean labelXaxis;
	boolean endsOnly = false;
	// only draw endpoints on x-axis
	boolean autoRepaint = true;
	Font font;
	Font fontN;
	Label testlabel;

	public hist_2()
	{
		int nn = 5;
		float[] xxdata = new float[]
		{ 1.0f, 2.0f, 3.0f, 4.0f, 5.0f };
		int[] data = new int[] { 1, 2, 3, 2, 1 };
		String _title = "";
		int _yintervals = 5;
		boolean yticks = true;
		endsOnly = false;
		int _rWidth = 200;
		int _rHeight = 100;
		boolean _clickable = false;
		boolean _labelXaxis = true;
		int _gap = 0;
		color = Color.black;
		initialize(_title, xxdata, data, nn, yticks, _rWidth, _rHeight, _yintervals, _clickable,
				_labelXaxis, _gap);
	}

	/**
	 * Make the bins clickable.
	 */
	public void setClickable(boolean clickable)
	{
		this.clickable = clickable;
	}

	public boolean isClickable()
	{
		return clickable;
	}

	/**
	 * Sets the gap in pixels between bins.
	 */
	public void setGap(int gap)
	{
		this.gap = gap;
		if (autoRepaint) repaint();
	}

	public int getGap()
	{
		return gap;
	}

	/**
	 * Sets x-axis to be labeled at end points only
	 */
	public void setEndsOnly(boolean endsOnly)
	{
		this.endsOnly = endsOnly;
	}

	public boolean getEndsOnly()
	{
		return endsOnly;
	}

	/**
	 * Number of digits beyond decimal point for x-axis labels
	 */
	public void setXaxisDec(int xaxisDec)
	{
		this.xaxisDec = xaxisDec;
	}

	public int getXaxisDec()
	{
		return xaxisDec;
	}

	/**
	 * Sets the title.
	 */
	public void setTitle(String title)
	{
		this.title = title;
		if (autoRepaint) repaint();
	}

	public String getTitle()
	{
		return title;
	}

	/**
	 * Sets the number of samples.
	 */
	public void setNumSamples(int numSamples)
	{
		this.numSamples = numSamples;
	}

	public int getNumSamples()
	{
		return numSamples;
	}

	/**
	 * Sets the color for drawing the bars.
	 */
	public void setColor(Color color)
	{
		this.color = color;
	}

	public Color getColor()
	{
		return color;
	}

	/**
	 * Sets whether to repaint on most settings.
	 */
	public void setAutoRepaint(boolean autoRepaint)
	{
		this.autoRepaint = autoRepaint;
	}

	public boolean getAutoRepaint()
	{
		return autoRepaint;
	}

	public boolean getDrawYaxis()
	{
		return drawYaxis;
	}

	public void setDrawYaxis(boolean drawYaxis)
	{
		this.drawYaxis = drawYaxis;
	}

	/**
	 * Draw a frame around the histogram.
	 */
	public void setFrame(boolean frame)
	{
		this.frame = frame;
	}

	public boolean getFrame()
	{
		return frame;
	}

	/**
	 * Sets the histogram data.
	 */
	public void setFreq(int[] _f)
	{
		setData(_f, _f.length, false);
	}

	public int[] getFreq()
	{
		return fdata;
	}

	/**
	 * Set the y axis total range in the displayed histogram
	 */
	public void setFmax(double fmax)
	{
		this.fmax = fmax;
		// The y axis gets one tick interval per unit of fmax, and at least one.
		yintervals = Math.max(1, (int) fmax);
		setSlopes();
		if (autoRepaint) repaint();
	}

	/**
	 * Clear the histogram
	 */
	public void clear()
	{
		for (int i = 0; i < numInt; i++)
			fdata[i] = 0;
		setData(fdata, numInt, false);
		numSamples = 0;
	}

	/**
	 * Clear the histogram, change fmax
	 */
	public void setFmaxClear(int Fmax)
	{
		for (int i = 0; i < numInt; i++)
			fdata[i] = 0;
		for (int i = 0; i < numInt; i++)
			f[i] = (int) Math.round(sv2p * fdata[i] + iv2p);
		fmax = Fmax;
		fmin = 0;
		setSlopes();
		repaint();
	}

	public double getFmax()
	{
		return fmax;
	}

	/**
	 * Sets the interval midpoints.
	 */
	public void setData(float[] _xdata)
	{
		setMidPoints(_xdata);
	}

	/**
	 * Sets new data and recalculates histogram heights. The number of intervals is changed only if
	 * nn is different from the previous number.
	 */
	public void setData(int[] data, int nn, boolean add)
	{
		// Reallocation discards the old fdata, so with add set the sum starts from zero whenever
		// the bin count changes.
		if (numInt != nn) newNumInt(nn);
		// fmax is reset on every call, so the axis can shrink back to yintervals once large counts
		// are gone.
		fmax = yintervals;
		int tmax = 0;
		for (int i = 0; i < nn; i++)
		{
			if (add)
			{
				fdata[i] += data[i];
			}
			else
			{
				fdata[i] = data[i];
			}
			if (fdata[i] > tmax)
			{
				tmax = fdata[i];
			}
		}
		if (tmax > fmax)
		{
			// Rounds the top up to the next whole multiple of yintervals above the largest bin.
			// With yintervals 5 and a peak of 12 this gives 15. Integer division makes a peak of
			// 10 give 15 too.
			fmax = Math.floor(tmax / yintervals) * yintervals + yintervals;
		}
		setSlopes();
		for (int i = 0; i < numInt; i++)
			f[i] = (int) Math.round(sv2p * fdata[i] + iv2p);
		if (autoRepaint) repaint();
	}

	/**
	 * setMidPoints also changes the number of intervals if the current is different. All other data
	 * is changed as well.
	 */
	public void setMidPoints(float[] _xdata)
	{
		int nn = _xdata.length;
		if (numInt != nn) newNumInt(nn);
		for (int i = 0; i < numInt; i++)
			xdata[i] = _xdata[i];
		if (autoRepaint) repaint();
	}

	/**
	 * Sets both the heights and the midpoints.
	 */
	public void setFreqAndMidPoints(int[] _f, float[] _xdata)
	{
		// Stops both setters from repainting, so only the single repaint below runs after both
		// changes are made.
		boolean b = autoRepaint;
		autoRepaint = false;
		setMidPoints(_xdata);
		setFreq(_f);
		autoRepaint = b;
		repaint();
	}

	/**
	 * New arrays and width settings.
	 */
	void newNumInt(int nn)
	{
		numInt = nn;
		fdata = new int[nn];
		f = new int[nn];
		xdata = new float[nn];
		Dimension d = getSize();
		rHeight = d.height - yoffset2 - yoffset;
		// Bar width is the plot width split evenly across bins. The remainder is dropped, so a few
		// pixels on the right stay empty.
		width = (d.width - xoffset + offset2 - rightMargin) / numInt;
		setSlopes();
	}

	void initialize(String _title, float[] xxdata, int[] data, int nn, boolean yticks, int _rWidth,
			int _rHeight, int _yintervals, boolean _clickable, boolean _labelXaxis, int _gap)
	{
		font = new Font("TimesRoman", Font.PLAIN, 12);
		fontN = new Font("TimesRoman", Font.PLAIN, 9);
		title = _title;
		labelXaxis = _labelXaxis;
		xaxisDec = 0;
		clickable = _clickable;
		yintervals = _yintervals;
		numSamples = 0;
		top = yticks;
		gap = _gap;
		numInt = nn;
		f = new int[nn];
		mRect = new int[4];
		mRect[0] = 0;
		mRect[1] = 0;
		// width has not been computed yet at this point, so this slot is refreshed later by
		// PrepAdd.
		mRect[2] = width;
		mRect[3] = 0;
		fdata = new int[nn];
		xdata = new float[nn];
		fmin = 0;
		fmax = 0;
		boolean theSame = initDataLoop(nn, data, xxdata);
		// An fmax still at zero means every bin was zero or negative, since fmax starts at zero
		// here.
		if (fmax == 0)
		{ // guard against all 0 freq data.
			fmax = yintervals;
		}
		else if (theSame)
		{
			// When all bins are equal and nonzero, headroom is added so the bars do not fill the
			// whole height.
			fmax += 5;
		}
		if (fmax < yintervals)
		{
			fmax = yintervals;
		}
		rWidth = _rWidth;
		width = (rWidth - xoffset + offset2 - rightMargin) / numInt;
		rHeight = _rHeight - yoffset2 - yoffset;
		setSlopes();
	}

	boolean initDataLoop(int nn, int[] data, float[] xxdata)
	{
		boolean theSame = true;
		for (int i = 0; i < nn; i++)
		{
			fdata[i] = data[i];
			xdata[i] = xxdata[i];
			fmin = Math.min(fmin, fdata[i]);
			fmax = Math.max(fmax, fdata[i]);
			numSamples += fdata[i];
			if (fdata[i] != fdata[0]) theSame = false;
		}
		return theSame;
	}

	public void setBounds(int x, int y, int w, int h)
	{
		super.setBounds(x, y, w, h);
		rHeight = h - yoffset2 - yoffset;
		width = (w - xoffset + offset2 - rightMargin) / numInt;
		setSlopes();
	}

	/**
	 * Set up the slopes and intercepts for pixels with respect to magnitude. Also find number of
	 * samples.
	 */
	void setSlopes()
	{
		// Maps value to pixel row: fmax lands at row 0 and fmin at row rHeight, so the slope is
		// negative. With fmin 0, fmax 5 and rHeight 54, sp2v is -5/54 and sv2p is -10.8. A zero
		// rHeight gives an infinite slope.
		sp2v = (fmax - fmin) / (0 - rHeight);
		// Intercept chosen so the midpoint of the value range maps to the midpoint of the plot
		// height.
		ip2v = (fmax + fmin) / 2 - sp2v * (0 + rHeight) / 2;
		sv2p = 1 / sp2v;
		// Inverse intercept: with fmin 0, fmax 5 and rHeight 54, iv2p is 27 - (-10.8 * 2.5) = 54,
		// so a zero frequency sits on the bottom row.
		iv2p = (0 + rHeight) / 2 - sv2p * (fmax + fmin) / 2;
		yinc = (int) Math.round(sv2p);
		yinc = -yinc;
		// Bar tops use this rounded intercept plus one, so they can sit a pixel lower than those
		// computed with iv2p in setData.
		inter = (int) Math.round(iv2p) + 1;
		// numSamples is recounted from fdata here, so any value given to setNumSamples is lost on
		// the next layout or data change.
		numSamples = 0;
		for (int i = 0; i < numInt; i++)
		{
			numSamples += fdata[i];
			f[i] = (int) (sv2p * fdata[i] + inter);
		}
	}

	public void paint(Graphics g)
	{
		g.setFont(font);
		int x1 = xoffset + offset2 + gap / 2;
		int xadd = width + gap;
		g.setColor(Color.black);
		g.drawString(title, xoffset + 4, 12);
		g.setColor(color);
		for (int i = 0; i < numInt; i++)
		{
			g.fillRect(x1, f[i] + yoffset2, width, rHeight - f[i]); // height is measured down
			x1 += xadd;
		}
		drawAxes(g);
		if (frame) g.drawRect(0, 0, this.getBounds().width - 1, this.getBounds().height - 1);
	}

	/**
	 * Draws the axes with their tick marks and labels.
	 */
	public void drawAxes(Graphics g)
	{
		g.setColor(Color.black);
		g.setFont(font);
		FontMetrics met = g.getFontMetrics(font);
		FontMetrics metN = g.getFontMetrics(fontN);
		int h = met.getAscent();
		h = h / 2;
		int x1 = xoffset - gap / 2;
		int x2 = x1 - 4;
		g.drawLine(x1 - 1, rHeight + yoffset2, x1 - 1, 11);
		// draw y axis ticks and labels
		if (drawYaxis)
		{
			// Labels show the tick values, with one decimal when fmax is not a multiple of
			// yintervals.
			int iadd = (int) Math.round(fmax / (yintervals));
			double fadd = fmax / (yintervals);
			int y = rHeight + yoffset2;
			int tickDiff = (int) Math.rint(sv2p * fadd);
			boolean doAll = true;
			// Labels every tick only when the tick spacing clears the font height by more than 4
			// pixels. Otherwise only every other tick is labelled.
			if ((Math.abs(tickDiff) - 4) > met.getMaxAscent()) // a little hand wavy -- should
				// really check out the actual width
				// of the string
				doAll = true;
			else
				doAll = false;
			if (top)
			{
				for (int i = 0; i <= (yintervals); i++)
				{
					y = (int) Math.round((i * sv2p * fadd) + (rHeight + yoffset2));
					g.setColor(Color.lightGray);
					g.drawLine(x1 - 2, y, x2, y);
					g.setColor(Color.black);
					String sy = format(i * fadd, fadd == iadd ? 0 : 1);
					String yLabel = sy + " ";
					if (doAll || // there's room
							(i % 2 == 0))
					{
						int SL = met.stringWidth(yLabel) + 3;
						g.drawString(yLabel, x1 - SL, y + h);
					}
				}
			}
		}
		// Now do x-axis. A little fancy for when true labels aren't drawn.
		int xa = xoffset + offset2 + gap / 2;
		int xinc = width + gap;
		// Starts one step to the left so the pre-increment in the loop puts the first tick at the
		// first bin.
		xa -= xinc;
		int xx = rHeight + yoffset2 + 4; // where the x ticks start drawing
		int xx2 = xx + 6;
		g.setFont(fontN);
		int lastXpixel = 0;
		for (int i = 0; i < numInt; i++)
		{
			xa += xinc;
			if (labelXaxis && (endsOnly == false || i == 0 || i == numInt - 1))
			{
				String num = "";
				double xd = xdata[i];
				num = format(xd, xaxisDec);
				int SL = metN.stringWidth(num);
				int adj = (xinc - SL) / 2 + 1;
				// Skips a label that would start within 3 pixels of the end of the previous one,
				// so crowded bins lose labels rather than overlap.
				if (xa + adj - 3 > lastXpixel)
				{ // does this label fit without overlaping the last?
					g.drawString(num, xa + adj, xx2);
					lastXpixel = xa + adj + SL;
				}
			}
			g.setColor(Color.lightGray);
			g.drawLine(xa, rHeight + yoffset2, xa, xx); // draw x-axis ticks
			g.setColor(Color.black);
		}
		xa += xinc;
		g.setColor(Color.lightGray);
		g.drawLine(xa, rHeight + yoffset2, xa, xx); // extend gray tick
		g.setColor(Color.black);
		g.drawLine(x1 - 1, rHeight + yoffset2, xa, rHeight + yoffset2); // draw x-axis
	} // drawAxes

	public static String format(double X, int nd)
	{
		int RR;
		String Rstr;
		// sign
		String sign;
		if (X < 0)
			sign = "-";
		else
			sign = "";
		if (nd == 0)
		{
			RR = (int) Math.rint(Math.abs(X));
			Rstr = String.valueOf(RR);
		}
		else
		{
			double xx = Math.pow(10.0, nd);
			RR = (int) Math.rint(xx * Math.abs(X));
			if (RR == 0)
			{
				Rstr = "0.";
				for (int i = 0; i < nd; i++)
					Rstr = Rstr + "0";
			}
			else
			{
				Rstr = String.valueOf(RR);
				int L = Rstr.length();
				// Fewer digits than decimals means the value is below one, so the digits are
				// padded with zeros after the point.
				if (L < nd)
				{
					Rstr = ".";
					for (int i = 0; i < nd - L; i++)
						Rstr = Rstr + "0";
					Rstr = Rstr + RR;
				}
				else
				{
					String sa = Rstr.substring(0, L - nd);
					String sb = Rstr.substring(L - nd);
					Rstr = sa + "." + sb;
				}
			}
		}
		// Adds a leading zero when the digits start at the point. With nd 3 and X 0.05 this turns
		// ".050" into "0.050".
		if (Rstr.indexOf(".") == 0) Rstr = "0" + Rstr;
		Rstr = sign + Rstr;
		return (Rstr);
	}

	/**
	 * Sets the bin under (x, y) to the frequency at that height and redraws it.
	 */
	public void changeDist(int x, int y)
	{
		int xadd = width + gap;
		Graphics g = this.getGraphics();
		g.setColor(color);
		int theBin = (x - xoffset + offset2 - gap / 2) / xadd; // integer argument truncated
		if (theBin >= 0 && theBin < numInt)
		{
			// Clamps clicks above the plot to the top row, so a bar can be dragged no higher than
			// fmax.
			y = Math.max(y, yoffset2);
			int ff = y - yoffset2 + 5;
			// Converts the pixel row back to a frequency. It rounds up and never goes below zero.
			fdata[theBin] = Math.max(0, (int) Math.ceil(sp2v * ff + ip2v));
			f[theBin] = (int) (fdata[theBin] * sv2p + inter);
			int x1 = xoffset + offset2 + gap / 2 + theBin * xadd;
			g.fillRect(x1, f[theBin] + yoffset2, width, rHeight - f[theBin]);
			// Erase rectangle above data
			g.clearRect(x1, yoffset2, width, Math.min(f[theBin], rHeight));
		}
		g.dispose();
	}

	// because of accuracy issues when adding many samples, it is necessary
	// to compute the increment for the rectangle above the data instead
	// of simply erasing it then coloring the data rectangle on to it
	/**
	 * This gets an increment to be used by AdRect().
	 */
	public int PrepAdd(double s)
	{// return the next increment
		// get the point in the data array
		float step = xdata[1] - xdata[0];
		float x0 = xdata[0] - step / 2;
		// Assumes evenly spaced midpoints and at least two of them. A value outside the range
		// gives a bin index that f[theBin] cannot accept.
		theBin = (int) Math.floor((s - x0) / step);
		int x1 = xoffset + offset2 + theBin * (width + gap) + gap / 2;

		// init all the values
		mRect[0] = x1;
		mRect[2] = width;
		// One sample is yinc pixels tall, which is the pixels-per-unit scale with the sign flipped
		// to be positive.
		mRect[3] = yinc;
		mRect[1] = yoffset2 - mRect[3];
		// what is the increment
		int b = f[theBin] - yinc;
		return b;
	}

	/**
	 * Used with PrepAdd().
	 */
	public void AdRect(int inc, Graphics g)
	{
		// it seems that clearing the rectangle needs to be computed
		// because of accuracy problems with the bar graph if too many
		// samples are taken
		g.clearRect(mRect[0], mRect[1], mRect[2], mRect[3]);
		// Clears the cell at its old place, then moves it down by inc and fills it, so PrepAdd
		// must run first to set mRect.
		mRect[1] += inc;
		g.fillRect(mRect[0], mRect[1], mRect[2], mRect[3]);
	}

	/**
	 * An update is called by the repaint method.
	 */
	public void update(Graphics g)
	{
		Dimension dim = getSize();
		// Draws into an off-screen image and copies it in one step, which avoids the flicker of
		// clearing the canvas first.
		Image osi = createImage(dim.width, dim.height);
		Graphics osg = osi.getGraphics();
		osg.setColor(getBackground());
		osg.fillRect(0, 0, dim.width, dim.height);
		osg.setColor(g.getColor());
		paint(osg);
		osg.dispose();
		g.drawImage(osi, 0, 0, this);
	}

	public void setRightMargin(int rightMargin)
	{
		this.rightMargin = rightMargin;
		Rectangle r = getBounds();
		width = (r.width - xoffset + offset2 - rightMargin) / numInt;
		setSlopes();
	}
}
