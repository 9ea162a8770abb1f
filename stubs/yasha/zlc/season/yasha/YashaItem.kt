// Stand-in for Yasha's YashaItem (zlc.season.yasha.YashaItem): an entry of a Yasha list, diffed as a Sange Differ.
package zlc.season.yasha

import zlc.season.sange.Differ

interface YashaItem : Differ
