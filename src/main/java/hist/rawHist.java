package hist;

import java.awt.Rectangle;

/**
 * Histogram of sorted data with bin width h and first-bin lower limit a0, plus the
 * cross-validation score used to choose them.
 */
public class rawHist extends hist_2{
        public double hmin,hmax;                //min & max values allowed for h
        public double T;
        public double [] X; // sorted data
        public int n,ne0=0,currWidth; // n: number of data points, ne0: leading empty bins
        boolean whole;
        public int nic=0;
        public double a; // low end, below the minimum; b is the upper end
        public double b;
        public double a0;
        public double fb=0;
        public double a0a;// lower limit the offset is measured from
		public double h;
        public double ppV=0.0;
        public double [] hfact=new double[30], // bin width factors, relative to h
                  bfact=new double[20];   // lower limit shifts as fractions of h, j/20
        double a0Pix=0.0;// location of a0 line in pixels
        public void setH(double h){
			this.h=h;
        	reDraw();
        }
        public void setData(double [] X){
            this.X=X;
            nic=0;
            for(int i=0;i<30;i++)
                hfact[i]=Math.pow(2.,(i-15)/15.);  // from half to nearly twice the reference width
            for(int i=0;i<20;i++){
                // Shifts are 0, 0.05, ..., 0.95 of h.
                bfact[i]=i/20.;
            }
            n=X.length;
			double xbar=0.,std=0;
			for(int i=0;i<n;i++)
				xbar+=X[i];
			xbar/=n;
			for(int i=0;i<n;i++)
				std+=Math.pow(X[i]-xbar,2);
			// Needs at least two values. With one value this is 0/0 and h becomes NaN.
			std=Math.sqrt(std/(n-1));
            // Example: std=10 and n=1000 give 3.5*10*0.1 = 3.5.
            h=3.5*std*Math.pow(n,-1/3.);  // 3.5 times standard deviation times n^(-1/3)
            // The range reaches 1.1h beyond the data on each side. b also bounds the bin count in
            // bin.
            a=X[0]-1.1*h;
            b=X[n-1]+1.1*h;
            // The divisor 512 matches the size of the bin arrays in bin.
            hmin=(b-a)/512;
            hmax=(b-a)/2;
            a0=a;a0a=a0;
            T=0.;
            reDraw();
        }
        /**
         * Returns f.length when every bin is empty.
         */
        public int getLeadingEmpty(int [] f){
            int i=0; // get bin index number of first bar
            while(i<f.length){
                if( f[i]==0){
                    i++;
                }else
                    break;
            }
            return i;
        }
        public void clearOffset(){
           int [] ff=getFreq();
           int ne=getLeadingEmpty(ff);
           ne0=ne;
           a0a=a0;
           offset2=0;
           repaint();
        }
        public void setOffset2(){
            int [] ff=getFreq();
            int ne=getLeadingEmpty(ff);
			double a0d=a0-a0a+(ne0-ne)*h;
			a0Pix=a0d*ppV;
            // The leading-empty terms cancel, so offset2 = round((a0-a0a)*ppV). For example,
            // a0-a0a=0.2 at 50 pixels per unit gives 10.
            offset2=(int)Math.rint(a0Pix+(ne-ne0)*h*ppV);
        }
		void reFigure(){ // recompute all with current bin width, but change lower end
			int [] ic=new int[nic];float [] centers=new float[nic];
            for(int i=0;i<nic;i++){
				ic[i]=0;centers[i]=(float)(a0+h/2+i*h);
            }
            for(int i=0;i<n;i++){  // X data
				int k=(int)Math.floor((X[i]-a0)/h);
				if(k>=0 && k<nic)
                	ic[k]++;
            }
            setFreqAndMidPoints(ic,centers);
            setSlopes();
		}
   public void reDraw(){  
       histData hd = bin(X, h, a0); // returns counts and midpoints
	   // Uses two x-axis decimals when bin midpoints are more than 0.001 off a whole number, or
	   // when h<1.
	   if( Math.abs(Math.rint(a0+.5*h)-(a0+.5*h))>.001 | h<1){   // midpoints not whole numbers
			setXaxisDec(2);
       }else
			setXaxisDec(0);
       setFreqAndMidPoints(hd.ic,hd.centers);
       int [] ff;int ne;
       ff=getFreq();
       Rectangle r=getBounds();
	    currWidth=(int)Math.rint(.95*((r.width-xoffset-rightMargin)/hd.ic.length));
       setSlopes();
       ne=getLeadingEmpty(ff);
       ne0=ne; // number of leading empty bins
	   ppV=width/h; // pixels per data unit
       setOffset2();
   }
        
    public histData bin(double [] X, double h, double  a0){// a0 is the lower limit of the first bin
        float [] centers=new float[512];
        int [] ic=new int[512];
        int kb;
        int n=X.length; // data length
		// nic = floor((b-a0)/h), capped at 512. Values below a0, or at or above a0+nic*h, are not
		// counted. Example: a0=0, b=10.5, h=2 gives 5 bins covering [0,10).
		kb=(int)Math.floor((b-a0)/h);
        nic=kb;
        nic=Math.min(nic,512);
        for(int i=0;i<nic;i++){
            ic[i]=0;
            centers[i]=(float)(a0+h/2+i*h);//      initialize all bins
        }
        for(int i=0;i<n;i++){  // X data
            int k=(int)Math.floor((X[i]-a0)/h);
            if(k>=0 && k<nic){
                ic[k]++;
            }
        }
        int maxic=0;
        for(int i=0;i<nic;i++){  // find bin w max count
            maxic=Math.max(maxic,ic[i]);
        }
        int [] ict=new int[nic];float [] centerst=new float[nic];
       for(int i=0;i<nic;i++){   // copy to arrays of the actual length
           ict[i]=ic[i];
           centerst[i]=centers[i];
       }
       histData hh=new histData(ict,centerst,maxic,n);
       return hh;
    }
    public double cv(double [] X,double h,double a0){ // cross-validation score of a histogram
        histData hdCv=bin(X,h,a0);
        int [] ic=hdCv.getIc();
        int n=hdCv.getN();
        double cvalue=0;
        for(int i=0;i<ic.length;i++)
            cvalue+=Math.pow((float)ic[i]/n,2);
        // Lower is better. The float cast keeps ic/n from integer division. Example: n=3 all in
        // one bin with h=1 gives 2/2 - 4/2 = -1.
        cvalue=2/((n-1)*h)-cvalue*(n+1)/(n-1)/h;
        return cvalue;
    }
}
