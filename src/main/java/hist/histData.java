/*
 * Holds the four values passed to its constructor, ic, centers, maxic and n; only ic and n have
 * getters.
 */
package hist;

class histData{
  int ic[];
  float centers[];
  int maxic;
  int n;

  public histData(int ic[], float centers[], int maxic, int n){
    this.ic = ic;
    this.centers = centers;
    this.maxic = maxic;
    this.n = n;
  }

  public int[] getIc(){
    return ic;
  }

  public int getN(){
    return n;
  }
}
