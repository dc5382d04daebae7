package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.revwalk.RevBlob;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevObject;
import org.eclipse.jgit.revwalk.RevSort;
import org.eclipse.jgit.revwalk.RevTree;
import org.eclipse.jgit.transport.ReceiveCommand;

public final class ConnectivityChecker implements ConnectivityCheck {
   // Drains the commit walk; when objects are checked, each commit must be uninteresting or already known.
   private void verifyRemainingObjects(ConnectivityCheck.Request req, ObjectWalker ow, ProgressReporter pm) throws IOException {
      ObjectIdSet<ObjectId> exists = req.getRefs().getObjectIds();

      RevObject o;
      do {
         o = ow.next();
         if (o == null) {
            return;
         }

         pm.update(1);
      } while(!req.isCheckObjects() || o.has(ObjectFlag.UNINTERESTING) || exists.contains(o));

      throw new MissingObjectException(o, StringTable.get(""));
   }

   // Marks the new ids of pending commands as starts and the already checked ids as uninteresting.
   private boolean markStartAndBases(ConnectivityCheck.Request req, ObjectWalker ow, Set<ObjectId> checked, ProgressReporter pm) throws IOException {
      boolean checkingTips = req.isCheckObjects() && !req.getRefs().getTips().isEmpty();
      if (req.isCheckObjects()) {
         ow.sort(RevSort.TOPO);
         if (!req.getRefs().getTips().isEmpty()) {
            ow.sort(RevSort.BOUNDARY, true);
         }
      }

      boolean startMarked = false;
      Iterator commandIterator = req.getCommands().iterator();

      while(commandIterator.hasNext()) {
         ReceiveCommand cmd = (ReceiveCommand)commandIterator.next();
         if (cmd.getResult() == ReceiveCommand.Result.NOT_ATTEMPTED && cmd.getType() != ReceiveCommand.Type.DELETE && !checked.contains(cmd.getNewId())) {
            ow.markStart(ow.parseAny(cmd.getNewId()));
            pm.update(1);
            startMarked = true;
         }
      }

      if (!startMarked) {
         return false;
      } else {
         Iterator checkedIterator = checked.iterator();

         while(checkedIterator.hasNext()) {
            ObjectId id = (ObjectId)checkedIterator.next();
            RevObject o = ow.parseAny(id);
            ow.markUninteresting(o);
            pm.update(1);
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
   private void verifyReachableObjects(ConnectivityCheck.Request req, ObjectWalker ow, ProgressReporter pm) throws IOException {
      ObjectIdSet<ObjectId> exists = req.getRefs().getObjectIds();

      while(true) {
         while(true) {
            RevObject o;
            do {
               o = ow.nextObject();
               if (o == null) {
                  Iterator tipIterator;
                  if (req.isCheckObjects()) {
                     tipIterator = req.getRefs().getTips().iterator();

                     while(tipIterator.hasNext()) {
                        ObjectId id = (ObjectId)tipIterator.next();
                        o = ow.parseAny(id);
                        if (!o.has(ObjectFlag.UNINTERESTING)) {
                           throw new MissingObjectException(o, o.getType());
                        }
                     }
                  }

                  return;
               }

               pm.update(1);
            } while(o.has(ObjectFlag.UNINTERESTING));

            if (req.isCheckObjects()) {
               if (!exists.contains(o)) {
                  throw new MissingObjectException(o, o.getType());
               }
            } else if (o instanceof RevBlob) {
               if (!req.getRepository().getObjectReader().hasObject(o)) {
                  throw new MissingObjectException(o, StringTable.get(""));
               }
            }
         }
      }
   }

   @Override
   public void check(ConnectivityCheck.Request req, Set<ObjectId> checked, ProgressReporter pm) throws MissingObjectException, IOException {
      pm.beginTask(Messages.get().connectivityTaskTitle, 0);

      try {
         try (ObjectWalker ow = new ObjectWalker(req.getRepository())) {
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
