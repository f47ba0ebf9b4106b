#!/usr/bin/env bash
# Developer tool: compiles, adds each first-commit source that fails to build-excludes.txt, and repeats until
# the build compiles. With --retry, it first takes every line out, to see which sources compile now.
set -uo pipefail
cd "$(dirname "$0")/.."
[ "${1:-}" = --retry ] && grep -E '^\s*#' build-excludes.txt > build-excludes.tmp && mv build-excludes.tmp build-excludes.txt
for round in $(seq 1 40); do
  # No classes of an earlier round may stand in for a source that is now left out.
  rm -rf target/classes target/aar-unpacked
  mvn -B -o -q compile > target/update-excludes.log 2>&1 && { echo "compiles after $round rounds"; exit 0; }
  failed=$( { grep -oE 'included-src/[^:]+\.(kt|java)' target/update-excludes.log || true; } | sed 's#^included-src/##' | sort -u)
  if [ -z "$failed" ]; then echo "build fails, but names no source:"; tail -30 target/update-excludes.log; exit 1; fi
  echo "round $round: $(echo "$failed" | wc -l) sources fail"
  { cat build-excludes.txt; echo "$failed"; } | awk '!seen[$0]++' > build-excludes.tmp && mv build-excludes.tmp build-excludes.txt
done
