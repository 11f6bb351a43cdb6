/*
 * Shows a data set as a histogram alongside two scatter plots of its cross-validation score: one
 * over 30 bin widths around the current width, the other over 20 lower limits for the first bin
 * spread across one bin width. The bin width h and lower limit a0 live in rawHist1, while inH and
 * inA mark the current grid point in each plot. Both plots share one y-range, minCvalue to
 * maxCvalue, and that range only ever widens. Buttons, text fields and clicks on a plot (through
 * pressed) all end in upDateH or upDateA, which redraw the histogram, rescore the grids and
 * refresh text, title and button states. A change of h rebuilds the lower-limit grid around the
 * current a0, while a change of a0 only rescores the bin-width grid.
 */
package hist;

import RVLS.closeableFrame;
import RVLS.iScatter;
import RVLS.message;

/**
 * Acts as scatter controller for both plots, so a click on either lands in pressed with an x in
 * the same units as the plotted grid.
 */
public class iHistFrame extends closeableFrame implements RVLS.scatterController{
/**
 * Filled by cvH(true) as rawHist1.h times rawHist1.hfact, so while the factors are unscaled, index
 * 15 is exactly the h of that moment.
 */
double [] hHfact=new double[30];  // values h for bin width, relative to current h
double [] cvalue=new double[30],    // scatter y values, corresponding to hHfact
          cvalueA=new double[20],   // scatter y values, corresponding to hBfact
          hBfact=new double[20];   // values for a, relative to current a

    final int hBMax=19,           // upper subscript for A scatter
                hHMax=hHfact.length-1;    // subscript for last value in hHfact
    final int rightMargin=75;   // right margin passed to the histogram
    /**
     * inH indexes hHfact and inA indexes hBfact; upDateButtonEnabled keeps them within 0..hHMax
     * and 0..hBMax.
     */
    int inH=0,inA=0,            // subscript, last selected item
        nEmpty=0,
        currWidth=0;
    /**
     * Starting at opposite extremes lets the first score set both bounds; after that they only
     * move outward, so both plots keep one shared y-axis.
     */
    double minCvalue=999999999.,  // smallest cross-validation y-value found so far
           maxCvalue=-999999999.; // largest cross-validation y-value so far
    /**
     * iScatter1 plots score against bin width and iScatter2 plots score against lower limit.
     */
    iScatter iScatter1,iScatter2;
    java.awt.Button button1;
    java.awt.TextField textFieldH;
    java.awt.Button buttonDecH;
    java.awt.Button buttonIncH;
    java.awt.Button buttonDecA;
    java.awt.Button buttonIncA;
    java.awt.TextField textFieldA0;
    java.awt.Button button2;
    symantec.itools.awt.WrappingLabel wrappingLabel1;
    java.awt.Label label4,label3,label2,label1;
    rawHist rawHist1;
    
    
/**
 * X must be non-empty, because rawHist.setData reads X[0] and derives the starting h and a0 from
 * it. Listeners are attached only after the grids, ranges and text are set, so no event can reach
 * a half-built state.
 */
public iHistFrame(double [] X){
	    setLayout(null);
        setVisible(false);
        setSize(600,510);
        setBackground(new java.awt.Color(0xffffffcc));
		button1 = new java.awt.Button();
        button1.setLabel("OK");
        button1.setBounds(16,422,40,28);
        add(button1);
		textFieldH = new java.awt.TextField();
        textFieldH.setBounds(62,423,59,26);
        textFieldH.setFont(new java.awt.Font("Serif",java.awt.Font.PLAIN,12));
        add(textFieldH);
        buttonDecH = new java.awt.Button();
        buttonDecH.setLabel("-");
        buttonDecH.setBounds(130,427,25,19);
        add(buttonDecH);
        buttonIncH = new java.awt.Button();
        buttonIncH.setLabel("+");
        buttonIncH.setBounds(160,427,25,19);
        add(buttonIncH);
        buttonDecA = new java.awt.Button();
        buttonDecA.setLabel("-");
        buttonDecA.setBounds(413,427,25,19);
        add(buttonDecA);
		buttonDecA.setEnabled(false);
        buttonIncA = new java.awt.Button();
        buttonIncA.setLabel("+");
        buttonIncA.setBounds(442,427,25,19);
        add(buttonIncA);
		textFieldA0 = new java.awt.TextField();
        textFieldA0.setBounds(477,423,59,26);
        textFieldA0.setFont(new java.awt.Font("Serif",java.awt.Font.PLAIN,12));
        add(textFieldA0);
        button2 = new java.awt.Button();
        button2.setLabel("OK");
        button2.setBounds(554,421,40,28);
        add(button2);
		wrappingLabel1 = new symantec.itools.awt.WrappingLabel();
	    try {
	        wrappingLabel1.setText("Click on the +/- buttons, on a graph, or enter a value in a field to change a value.");
	    }catch (java.beans.PropertyVetoException e) {};
        wrappingLabel1.setBounds(247,415,141,53);
        wrappingLabel1.setFont(new java.awt.Font("Serif",java.awt.Font.PLAIN,12));
        add(wrappingLabel1);
        label4 = new java.awt.Label("Cross Validation (lower is better)");
        label4.setBounds(323,215,177,13);
        label4.setFont(new java.awt.Font("Serif",java.awt.Font.PLAIN,12));
        add(label4);
        label3 = new java.awt.Label("Cross Validation (lower is better)");
        label3.setBounds(20,215,177,13);
        label3.setFont(new java.awt.Font("Serif",java.awt.Font.PLAIN,12));
        add(label3);
        label2 = new java.awt.Label("Lower Limit of First Bin");
        label2.setBounds(410,408,150,13);
        label2.setFont(new java.awt.Font("Serif",java.awt.Font.BOLD,12));
        add(label2);
        label1 = new java.awt.Label("Bin Width");
        label1.setBounds(131,406,100,15);
        label1.setFont(new java.awt.Font("Serif",java.awt.Font.BOLD,12));
        add(label1);
        rawHist1 = new rawHist();
        rawHist1.setBounds(14,31,550,170);
        rawHist1.setBackground(new java.awt.Color(0xffffff));
        add(rawHist1);
        setTitle("Histogram");
        setBackground(new java.awt.Color(0xffffff));
        iScatter1=new iScatter();
        iScatter2=new iScatter();
        iScatter1.setBounds(15,218,281,181);
        iScatter1.setBackground(new java.awt.Color(0xffffff));
        add(iScatter1);
        iScatter2.setBounds(315,218,281,181);
        iScatter2.setBackground(new java.awt.Color(0xffffff));
        add(iScatter2);
        RVLS.Sort.sort(X);
        rawHist1.setData(X);
        rawHist1.setColor(java.awt.Color.blue);
        rawHist1.setRightMargin(rightMargin);
        iScatter1.setScatterController(this);
        iScatter2.setScatterController(this);
        upDateLabels();
        // Builds hHfact from the initial h as h·2^((i-15)/15), which runs from 0.5h up to about
        // 1.91h, and scores each width at the initial a0.
        cvH(true);
        // start at the bin width with the lowest cross-validation value
        int in=0;
        double cvalueMin=cvalue[0];
        // The strict < keeps the earliest index when scores tie.
        for(int i=1;i<30;i++){
            if(cvalue[i]<cvalueMin){
                cvalueMin=cvalue[i];
                in=i;
            }
        }
        // Reset here, but upDateH runs cvB(true), which moves inA to the grid point equal to a0.
        inA=0;
        inH=in;
        upDateH();
        // Pads the shared range by 2% each way; for example, min 0.10 and max 0.50 give d = 0.008
        // and an axis of 0.092 to 0.508.
        double d=0.02*(maxCvalue-minCvalue);
        minCvalue-=d;
        maxCvalue+=d;
        iScatter1.setData(hHfact,cvalue,hHfact[0],hHfact[hHMax],minCvalue,maxCvalue);
        iScatter2.setData(hBfact,cvalueA,hBfact[0],hBfact[hBMax],minCvalue,maxCvalue);
        iScatter2.setCurrentPoint(0);
        iScatter1.ndecy=4;
        iScatter2.ndecy=4;
        textFieldA0.setText(RVLS.graphUtilities.format(rawHist1.a0,4));
        textFieldH.setText(RVLS.graphUtilities.format(rawHist1.h,4));
        showCV();
        SymAction lSymAction = new SymAction();
        buttonDecH.addActionListener(lSymAction);
        buttonIncH.addActionListener(lSymAction);
        buttonDecA.addActionListener(lSymAction);
        buttonIncA.addActionListener(lSymAction);
        textFieldA0.addActionListener(lSymAction);
        textFieldH.addActionListener(lSymAction);
        button1.addActionListener(lSymAction);
        button2.addActionListener(lSymAction);
		SymFocus aSymFocus = new SymFocus(this);
        textFieldH.addFocusListener(aSymFocus);    
        textFieldA0.addFocusListener(aSymFocus);    
}
void upDateLabels(){
}
/**
 * Routes each action by its source; Enter in a text field and that field's OK button run the same
 * textH or textA.
 */
class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event){
            Object object = event.getSource();
            if (object==buttonDecH)
                buttonDecH_ActionPerformed(event);
            else if (object==buttonIncH)
                buttonIncH_ActionPerformed(event);
            else if (object==buttonDecA)
                buttonDecA_ActionPerformed(event);
            else if (object==buttonIncA)
                buttonIncA_ActionPerformed(event);
            else if (object==textFieldA0)
                textFieldA0_EnterHit(event);
            else if (object==textFieldH)
                textFieldH_EnterHit(event);
            else if (object==button1)
                button1_ActionPerformed(event);
            else if (object==button2)
                button2_ActionPerformed(event);
        }
}
/**
 * With computehH false, the existing hHfact grid is kept and only rescored at the current a0,
 * which is what a change of a0 needs.
 */
void cvH(boolean computehH){ // compute all of the h values and their cross-validation values
        double C,minC=minCvalue,maxC=maxCvalue;
        for(int i=0;i<30;i++){
            if(computehH)
                hHfact[i]=rawHist1.h*rawHist1.hfact[i];
            C=rawHist1.cv(rawHist1.X,hHfact[i],rawHist1.a0);
            cvalue[i]=C;
            minC=Math.min(minC,C);
            maxC=Math.max(maxC,C);
        }
        boolean redo=false;
        // If either bound grew, the lower-limit plot is redrawn through cvB(false) on the new
        // range. cvB never calls back here, so this cannot loop.
        if(minC<minCvalue){
            minCvalue=minC;
            redo=true;
        }
        if(maxC>maxCvalue){
            redo=true;
            maxCvalue=maxC;
        }
        if(redo)
            cvB(false); // recompute
        iScatter1.setData(hHfact,cvalue,hHfact[0],hHfact[hHMax],minCvalue,maxCvalue);
        iScatter1.ndecy=4; // decimal digits for y axis
}
/**
 * With computehB true, it rebuilds a grid of 20 lower limits spaced h/20 apart from a0a, then
 * shifts the whole grid so one point equals a0 exactly. For example, h=2, a0a=10 and a0=10.33 give
 * 10.0, 10.1, …, 11.9; the nearest is index 3 (10.3), so every value moves by 0.03.
 */
void cvB(boolean computehB){ // compute all b values and put in a-axis cross validation scatter
    double C,minC=minCvalue,maxC=maxCvalue;
    boolean redo=false;
    double d=1000000;
    int dN=0;
    if(computehB){  // also need to make sure current a is the closest one
        for(int i=0;i<20;i++){
            hBfact[i]=rawHist1.h*rawHist1.bfact[i] + rawHist1.a0a;
            if(Math.abs(hBfact[i]-rawHist1.a0)<d){
                dN=i;
                d=Math.abs(hBfact[i]-rawHist1.a0);
            }
        }
        // The shift keeps the spacing and makes hBfact[dN] equal a0, so the current point sits on
        // the plot.
        d=rawHist1.a0-hBfact[dN];
        for(int i=0;i<20;i++)
            hBfact[i]=hBfact[i]+d;// shift so the current a0 is one of the values
        inA=dN;
        iScatter2.setCurrentPoint(inA);
    }
    // Every candidate lower limit is scored at the current bin width.
    for(int i=0;i<20;i++){
        C=rawHist1.cv(rawHist1.X,rawHist1.h,hBfact[i]);
        cvalueA[i]=C;
        minC=Math.min(minC,C);
        maxC=Math.max(maxC,C);
    }
    if(minC<minCvalue){
        minCvalue=minC;
        redo=true;
    }
    if(maxC>maxCvalue){
        redo=true;
        maxCvalue=maxC;
    }
    // Only the bin-width plot needs redrawing for a wider range here; iScatter2 is always redrawn
    // just below.
    if(redo){
        iScatter1.setData(hHfact,cvalue,hHfact[0],hHfact[hHMax],minCvalue,maxCvalue);
        iScatter1.ndecy=4;
    }
    iScatter2.setData(hBfact,cvalueA,hBfact[0],hBfact[hBMax],minCvalue,maxCvalue);
    iScatter2.ndecy=4;
    upDateButtonEnabled();
}
/**
 * The left plot sits at x=15 and the right one at x=315, so a bounds x under 50 picks the
 * bin-width plot. The clicked x then snaps to the nearest grid value.
 */
public void pressed(java.awt.Canvas cv,double x,double y){
        if(cv.getBounds().x<50){
            inH=getMin(x,hHfact);
            upDateH();
        }else{
            inA=getMin(x,hBfact);
            upDateA();
            upDateButtonEnabled();
        }
        upDateLabels();
}
/**
 * Disabling at the ends is what keeps the ++ and -- handlers below inside the arrays; at inH=29,
 * for example, + is off.
 */
void upDateButtonEnabled(){
        if(inH>0)
            buttonDecH.setEnabled(true);
        else
            buttonDecH.setEnabled(false);
        if(inH<hHMax)
            buttonIncH.setEnabled(true);
        else
            buttonIncH.setEnabled(false);
 
		if(inA>0)
            buttonDecA.setEnabled(true);
        else
            buttonDecA.setEnabled(false);
        if(inA<hBMax)
            buttonIncA.setEnabled(true);
        else
            buttonIncA.setEnabled(false);
}
/**
 * Order matters here: setH redraws the histogram first, cvH(false) rescores widths at a0, and
 * cvB(true) then rebuilds the lower-limit grid for the new h and moves inA to match a0.
 */
void upDateH(){
        iScatter1.setCurrentPoint(inH);              // set current bin width
        rawHist1.setH(hHfact[inH]);  // draw w/current a0 with right bin width
        cvH(false);       // CV for current a and hH (change along row)
        cvB(true);        // could have changed current a0 (change along col)
        textFieldH.setText(RVLS.graphUtilities.format(rawHist1.h,4));
        showCV();
        upDateButtonEnabled();
}
/**
 * Moves a0 to the grid value at inA and rebins with reFigure, which reuses the current bin count
 * nic instead of recomputing it from b as bin does.
 */
void upDateA(){
        iScatter2.setCurrentPoint(inA);
rawHist1.a0=hBfact[inA];
rawHist1.reFigure();
rawHist1.setOffset2();
if(inA>0)
    buttonDecA.setEnabled(true);
else
    buttonDecA.setEnabled(false);
if(inA<hBMax)
    buttonIncA.setEnabled(true);
else
    buttonIncA.setEnabled(false);
// Widths are rescored at the new a0, but the hHfact grid itself stays unchanged.
cvH(false);
textFieldA0.setText(RVLS.graphUtilities.format(rawHist1.a0,4));
showCV();
upDateButtonEnabled();
rawHist1.setOffset2();
}
/**
 * Returns the index of the value closest to x, keeping the lower index on ties; fact must have at
 * least one element.
 */
int getMin(double x,double [] fact){
int in=0;double minDiff=Math.abs(x-fact[0]);
        for(int i=1;i<fact.length;i++){
            if(Math.abs(x-fact[i])<minDiff){
                in=i;minDiff=Math.abs(x-fact[i]);
            }
        }
        return in;
}
/**
 * Relies on this button being disabled at inH 0.
 */
void buttonDecH_ActionPerformed(java.awt.event.ActionEvent event){
	inH--;
	upDateH();
}
void buttonIncH_ActionPerformed(java.awt.event.ActionEvent event){
	inH++;
	upDateH();
}
void buttonDecA_ActionPerformed(java.awt.event.ActionEvent event){
	inA--;
	upDateA();
}
void buttonIncA_ActionPerformed(java.awt.event.ActionEvent event){
    inA++;
    upDateA();
}
  void button1_ActionPerformed(java.awt.event.ActionEvent event){
	textH();
}
  void textFieldA0_EnterHit(java.awt.event.ActionEvent event){
    textA();
}
void textFieldH_EnterHit(java.awt.event.ActionEvent event){
    textH();
}
/**
 * Scores the histogram currently shown, with its own h and a0, rather than reading a cached grid
 * value.
 */
void showCV(){
    rawHist1.setTitle("Cross validation: "+RVLS.graphUtilities.format(rawHist1.cv(rawHist1.X,rawHist1.h,rawHist1.a0),4));
}
/**
 * Input that does not parse is ignored, and values not above 0 only show a message.
 */
void textH(){
    try{
        double h=Double.valueOf(textFieldH.getText().trim()).doubleValue(),r;
        double diffH=Math.abs(h-hHfact[0]);int f=0;
        if(h>0){
//find the current hfact value that is nearest the entered one
            for(int i=0;i<30;i++){
                if(Math.abs(h-hHfact[i])<diffH){
                    f=i;
                    diffH=Math.abs(h-hHfact[i]);
                }
            }
// rescale the factors so the nearest one becomes 1
r=1/rawHist1.hfact[f];
            for(int i=0;i<30;i++){
                rawHist1.hfact[i]*=r;
            }
            rawHist1.setH(h);
            cvH(true);
            // Set before cvB so that the grid and buttons refer to the new slot.
            inH=f;
            cvB(true); // function of h, but changes a also
            iScatter1.setCurrentPoint(f);   // set current bin width
            textFieldH.selectAll();
            showCV();
            upDateButtonEnabled();
            // Rebins at a0 through reFigure and refreshes the lower-limit text and offset after
            // the new width.
            upDateA();
        }else{
            message m = new message("Bin width must be greater than 0.");
            m.show();
        }        
    }catch(NumberFormatException e) { // generated by Double.valueOf if text is not a proper number
    }
}
/**
 * Accepts any number, even one off the current grid, because cvB(true) then shifts the grid so
 * that a0 lies on it.
 */
void textA(){
    try{
        double A0=Double.valueOf(textFieldA0.getText().trim()).doubleValue();
        rawHist1.a0=A0;
        cvB(true);
        rawHist1.reDraw();
        rawHist1.setOffset2();
        cvH(false);
        textFieldA0.selectAll();
        showCV();
        // upDateA assigns hBfact[inA] to a0, which equals the typed value after cvB's shift.
        upDateA();
    }catch(NumberFormatException e) { // generated by Double.valueOf if text is not a proper number
    }
}
void button2_ActionPerformed(java.awt.event.ActionEvent event){
    textA();
}
/**
 * Selects a text field's whole contents on focus and clears the selection on blur.
 */
static class SymFocus extends java.awt.event.FocusAdapter {
    private final iHistFrame frame;
    SymFocus(iHistFrame frame) {
        this.frame = frame;
    }
    public void focusLost(java.awt.event.FocusEvent event) {
        Object object = event.getSource();
        if (object == frame.textFieldH)
            frame.textFieldH_FocusLost(event);
        else if (object == frame.textFieldA0) frame.textFieldA0_FocusLost(event);
    }
    public void focusGained(java.awt.event.FocusEvent event) {
        Object object = event.getSource();
        if (object == frame.textFieldH)
            frame.textFieldH_FocusGained(event);
        else if (object == frame.textFieldA0) frame.textFieldA0_FocusGained(event);
    }
}
    /**
     * Selecting everything lets new typing replace the old value.
     */
    void textFieldH_FocusGained(java.awt.event.FocusEvent event){
        textFieldH.selectAll();
    }
    /**
     * select(0,0) leaves no text selected.
     */
    void textFieldH_FocusLost(java.awt.event.FocusEvent event){
        textFieldH.select(0,0);
    }
    void textFieldA0_FocusGained(java.awt.event.FocusEvent event){
        textFieldA0.selectAll();
    }
    /**
     * Clears the selection the same way as for the bin-width field.
     */
    void textFieldA0_FocusLost(java.awt.event.FocusEvent event){
        textFieldA0.select(0,0);
    }
}
