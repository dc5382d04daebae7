/*
 * Checks that every object reachable from the new ids of a receive's commands is present, and
 * throws MissingObjectException at the first gap. checkConnectivity opens one ObjectWalk and
 * passes it through three steps in a fixed order. First markStartAndBases seeds the start points
 * and the uninteresting bases. Then verifyRemainingObjects drains the commits, and
 * verifyReachableObjects walks the trees and blobs that follow. When no command needs a walk, both
 * verify steps are skipped, and progress gets one update per start, base and walked object.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdSubclassMap;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.revwalk.ObjectWalk;
import org.eclipse.jgit.revwalk.RevBlob;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevSort;
import org.eclipse.jgit.revwalk.RevTree;
import org.eclipse.jgit.transport.ConnectivityChecker.ConnectivityCheckInfo;
import org.eclipse.jgit.transport.ReceiveCommand;

/**
 * Has no fields; all state for a check lives in the ObjectWalk built inside each call.
 */
public final class ConnectivityChecker implements org.eclipse.jgit.transport.ConnectivityChecker {
   // Drains the commit walk; when objects are checked, each commit must be uninteresting or already known.
   private void verifyRemainingObjects(ConnectivityCheckInfo req, ObjectWalk ow, ProgressMonitor pm) throws IOException {
      // Ids of the objects received in the new pack; with object checking on, only these count as
      // present for an interesting commit.
      ObjectIdSubclassMap<ObjectId> exists = req.getParser().getNewObjectIds();

      RevObject o;
      // Each pass takes one commit, and a null return means every commit passed. The loop goes on
      // while checking is off, the commit is uninteresting, or it came in the pack, so the first
      // commit failing all three ends at the throw.
      do {
         o = ow.next();
         if (o == null) {
            return;
         }

         pm.update(1);
      } while(!req.isCheckObjects() || o.has(RevFlag.UNINTERESTING) || exists.contains(o));

      // Reached only with checking on, for a commit that is interesting and not among the new ids.
      throw new MissingObjectException(o, StringTable.get(""));
   }

   // Marks the new ids of pending commands as starts and the already checked ids as uninteresting.
   private boolean markStartAndBases(ConnectivityCheckInfo req, ObjectWalk ow, Set<ObjectId> checked, ProgressMonitor pm) throws IOException {
      // Tip trees are marked only when objects are checked and the parser reported base ids.
      boolean checkingTips = req.isCheckObjects() && !req.getParser().getBaseObjectIds().isEmpty();
      if (req.isCheckObjects()) {
         // TOPO order, plus BOUNDARY when bases exist; boundary commits come back flagged
         // UNINTERESTING, so the verify loops pass over them.
         ow.sort(RevSort.TOPO);
         if (!req.getParser().getBaseObjectIds().isEmpty()) {
            ow.sort(RevSort.BOUNDARY, true);
         }
      }

      boolean startMarked = false;
      Iterator<ReceiveCommand> commandIterator = req.getCommands().iterator();

      while(commandIterator.hasNext()) {
         ReceiveCommand cmd = commandIterator.next();
         // Only commands still NOT_ATTEMPTED and not deletions are walked, and a new id already in
         // checked is skipped. For example, with a create of A, a delete of B and an update to C
         // where C is in checked, only A becomes a start.
         if (cmd.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED && cmd.getType() != ReceiveCommand.Type.DELETE && !checked.contains(cmd.getNewId())) {
            ow.markStart(ow.parseAny(cmd.getNewId()));
            pm.update(1);
            startMarked = true;
         }
      }

      // With no start the walk has nothing new to visit, so false tells the caller to skip both
      // verify steps.
      if (!startMarked) {
         return false;
      } else {
         Iterator<ObjectId> checkedIterator = checked.iterator();

         while(checkedIterator.hasNext()) {
            ObjectId id = checkedIterator.next();
            // Each checked id stops the walk at history that is already known.
            RevObject o = ow.parseAny(id);
            ow.markUninteresting(o);
            pm.update(1);
            // Peeling turns a tag into its target, and a commit gives its root tree, so marking
            // that tree uninteresting keeps the object walk from rechecking content a tip already
            // has.
            if (checkingTips) {
               o = ow.peel(o);
               if (o instanceof RevCommit) {
                  o = ((RevCommit)o).getTree();
               }

               if (o instanceof RevTree) {
                  ow.markUninteresting(o);
               }
            }
         }

         return true;
      }
   }

   // Walks the remaining objects and fails on the first one that is neither uninteresting nor present.
   private void verifyReachableObjects(ConnectivityCheckInfo req, ObjectWalk ow, ProgressMonitor pm) throws IOException {
      ObjectIdSubclassMap<ObjectId> exists = req.getParser().getNewObjectIds();

      while(true) {
         while(true) {
            RevObject o;
            do {
               // Runs after the commits were drained, so this yields the trees and blobs of the
               // walk.
               o = ow.nextObject();
               if (o == null) {
                  Iterator<ObjectId> tipIterator;
                  // At the end of the walk each base id must carry UNINTERESTING. A base without
                  // the flag was never reached from the known side and is reported as missing.
                  if (req.isCheckObjects()) {
                     tipIterator = req.getParser().getBaseObjectIds().iterator();

                     while(tipIterator.hasNext()) {
                        ObjectId id = tipIterator.next();
                        o = ow.parseAny(id);
                        if (!o.has(RevFlag.UNINTERESTING)) {
                           throw new MissingObjectException(o, o.getType());
                        }
                     }
                  }

                  return;
               }

               pm.update(1);
            } while(o.has(RevFlag.UNINTERESTING));

            // With checking on, an interesting object must come from the pack. With it off, only
            // blobs are looked up in the object database, and trees and commits pass without a
            // lookup.
            if (req.isCheckObjects()) {
               if (!exists.contains(o)) {
                  throw new MissingObjectException(o, o.getType());
               }
            } else if (o instanceof RevBlob) {
               if (!req.getRepository().getObjectDatabase().has(o)) {
                  throw new MissingObjectException(o, StringTable.get(""));
               }
            }
         }
      }
   }

   @Override
   public void checkConnectivity(ConnectivityCheckInfo req, Set<ObjectId> checked, ProgressMonitor pm) throws MissingObjectException, IOException {
      // A total of 0 leaves the task size open, since the number of walked objects is not known in
      // advance.
      pm.beginTask(MessageTexts.get().connectivityTaskTitle, 0);

      try {
         // try-with-resources closes the walk even when a check throws, and the finally ends the
         // progress task on every path.
         try (ObjectWalk ow = new ObjectWalk(req.getRepository())) {
            if (this.markStartAndBases(req, ow, checked, pm)) {
               this.verifyRemainingObjects(req, ow, pm);
               this.verifyReachableObjects(req, ow, pm);
            }
         }
      } finally {
         pm.endTask();
      }

   }
}
